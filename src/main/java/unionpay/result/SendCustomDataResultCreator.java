/*
 * Parcelable.Creator for SendCustomDataResult: createFromParcel passes the Parcel to the result's
 * constructor to restore it, and newArray allocates a typed array of the given length.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.SendCustomDataResult;

public final class SendCustomDataResultCreator implements Parcelable.Creator
{
    @Override
    public final SendCustomDataResult createFromParcel(Parcel parcel)
    {
        return new SendCustomDataResult(parcel);
    }

    @Override
    public final SendCustomDataResult[] newArray(int size)
    {
        return new SendCustomDataResult[size];
    }
}
