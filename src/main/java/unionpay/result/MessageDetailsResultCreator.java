/*
 * Parcelable.Creator for MessageDetailsResult: createFromParcel hands the Parcel to the result's
 * constructor, which reads its fields, and newArray allocates a typed array of the given size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.MessageDetailsResult;

public final class MessageDetailsResultCreator implements Parcelable.Creator
{
    @Override
    public final MessageDetailsResult createFromParcel(Parcel parcel)
    {
        return new MessageDetailsResult(parcel);
    }

    @Override
    public final MessageDetailsResult[] newArray(int size)
    {
        return new MessageDetailsResult[size];
    }
}
