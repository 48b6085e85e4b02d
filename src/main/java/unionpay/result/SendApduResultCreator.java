/*
 * Parcelable.Creator that reads a SendApduResult back from a Parcel through its constructor, and
 * allocates SendApduResult arrays of the requested size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.SendApduResult;

public final class SendApduResultCreator implements Parcelable.Creator
{
    @Override
    public final SendApduResult createFromParcel(Parcel parcel)
    {
        return new SendApduResult(parcel);
    }

    @Override
    public final SendApduResult[] newArray(int size)
    {
        return new SendApduResult[size];
    }
}
