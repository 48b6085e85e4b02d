/*
 * Parcelable.Creator for GetPubKeyResult: createFromParcel builds a new result from the Parcel's
 * data, and newArray allocates a typed array of the given size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetPubKeyResult;

public final class GetPubKeyResultCreator implements Parcelable.Creator
{
    @Override
    public final GetPubKeyResult createFromParcel(Parcel parcel)
    {
        return new GetPubKeyResult(parcel);
    }

    @Override
    public final GetPubKeyResult[] newArray(int size)
    {
        return new GetPubKeyResult[size];
    }
}
