/*
 * Parcelable.Creator that rebuilds an OnlinePaymentVerifyResult by passing the Parcel to its
 * Parcel constructor, and allocates OnlinePaymentVerifyResult arrays of the requested length so
 * several results can be unparceled together.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.OnlinePaymentVerifyResult;

public final class OnlinePaymentVerifyResultCreator implements Parcelable.Creator
{
    @Override
    public final OnlinePaymentVerifyResult createFromParcel(Parcel parcel)
    {
        return new OnlinePaymentVerifyResult(parcel);
    }

    @Override
    public final OnlinePaymentVerifyResult[] newArray(int size)
    {
        return new OnlinePaymentVerifyResult[size];
    }
}
