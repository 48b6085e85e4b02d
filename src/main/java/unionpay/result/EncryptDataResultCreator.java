/*
 * Parcelable.Creator for EncryptDataResult: each createFromParcel call builds a new result from
 * the Parcel, and newArray returns an empty typed array of the given size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.EncryptDataResult;

public final class EncryptDataResultCreator implements Parcelable.Creator
{
    @Override
    public final EncryptDataResult createFromParcel(Parcel parcel)
    {
        return new EncryptDataResult(parcel);
    }

    @Override
    public final EncryptDataResult[] newArray(int size)
    {
        return new EncryptDataResult[size];
    }
}
