/*
 * Parcelable.Creator that recreates an InitResult from a Parcel through its constructor, and
 * allocates InitResult arrays of the requested size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.InitResult;

public final class InitResultCreator implements Parcelable.Creator
{
    @Override
    public final InitResult createFromParcel(Parcel parcel)
    {
        return new InitResult(parcel);
    }

    @Override
    public final InitResult[] newArray(int i)
    {
        return new InitResult[i];
    }
}
