/*
 * Parcelable.Creator that rebuilds a TransactionDetailsResult by handing the Parcel to its Parcel
 * constructor, and allocates TransactionDetailsResult arrays of the requested size whenever a
 * parcel carries several of them.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.TransactionDetailsResult;

public final class TransactionDetailsResultCreator implements Parcelable.Creator
{
    @Override
    public final TransactionDetailsResult createFromParcel(Parcel parcel)
    {
        return new TransactionDetailsResult(parcel);
    }

    @Override
    public final TransactionDetailsResult[] newArray(int size)
    {
        return new TransactionDetailsResult[size];
    }
}
