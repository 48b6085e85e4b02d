/*
 * Parcelable.Creator for GetSeIdResult: createFromParcel reads a new result through its Parcel
 * constructor, and newArray allocates a typed array of the given length.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSeIdResult;

public final class GetSeIdResultCreator implements Parcelable.Creator
{
    @Override
    public final GetSeIdResult createFromParcel(Parcel parcel)
    {
        return new GetSeIdResult(parcel);
    }

    @Override
    public final GetSeIdResult[] newArray(int size)
    {
        return new GetSeIdResult[size];
    }
}
