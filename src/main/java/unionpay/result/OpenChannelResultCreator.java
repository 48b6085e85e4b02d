/*
 * Parcelable.Creator for OpenChannelResult: createFromParcel builds a new result from the Parcel's
 * contents, and newArray returns an empty typed array of the size asked for.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.OpenChannelResult;

public final class OpenChannelResultCreator implements Parcelable.Creator
{
    @Override
    public final OpenChannelResult createFromParcel(Parcel parcel)
    {
        return new OpenChannelResult(parcel);
    }

    @Override
    public final OpenChannelResult[] newArray(int size)
    {
        return new OpenChannelResult[size];
    }
}
