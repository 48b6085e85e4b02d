/*
 * Parcelable.Creator for AddCardResult: createFromParcel passes the Parcel to the result's
 * constructor, and newArray allocates a typed array of the given size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.AddCardResult;

public final class AddCardResultCreator implements Parcelable.Creator
{
    @Override
    public final AddCardResult createFromParcel(Parcel parcel)
    {
        return new AddCardResult(parcel);
    }

    @Override
    public final AddCardResult[] newArray(int size)
    {
        return new AddCardResult[size];
    }
}
