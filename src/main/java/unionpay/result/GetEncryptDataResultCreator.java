/*
 * Parcelable.Creator that turns a Parcel back into a GetEncryptDataResult through its Parcel
 * constructor, and allocates GetEncryptDataResult arrays of the requested length for unparceling.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetEncryptDataResult;

public final class GetEncryptDataResultCreator implements Parcelable.Creator
{
    @Override
    public final GetEncryptDataResult createFromParcel(Parcel parcel)
    {
        return new GetEncryptDataResult(parcel);
    }

    @Override
    public final GetEncryptDataResult[] newArray(int size)
    {
        return new GetEncryptDataResult[size];
    }
}
