/*
 * Parcelable.Creator for UniteResult: createFromParcel restores a result through its Parcel
 * constructor, and newArray allocates a typed array of the given size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.UniteResult;

public final class UniteResultCreator implements Parcelable.Creator
{
    @Override
    public final UniteResult createFromParcel(Parcel parcel)
    {
        return new UniteResult(parcel);
    }

    @Override
    public final UniteResult[] newArray(int size)
    {
        return new UniteResult[size];
    }
}
