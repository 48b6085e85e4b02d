/*
 * Parcelable.Creator that rebuilds an ExchangeKeyResult from a Parcel by calling its Parcel
 * constructor, and allocates ExchangeKeyResult arrays of the size asked for.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.ExchangeKeyResult;

public final class ExchangeKeyResultCreator implements Parcelable.Creator
{
    @Override
    public final ExchangeKeyResult createFromParcel(Parcel parcel)
    {
        return new ExchangeKeyResult(parcel);
    }

    @Override
    public final ExchangeKeyResult[] newArray(int size)
    {
        return new ExchangeKeyResult[size];
    }
}
