/*
 * Parcelable.Creator that reads a CheckSSamsungPayResult back through its Parcel constructor and
 * allocates CheckSSamsungPayResult arrays of the requested length when a parcel holds several.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.CheckSSamsungPayResult;

public final class CheckSSamsungPayResultCreator implements Parcelable.Creator
{
    @Override
    public final CheckSSamsungPayResult createFromParcel(Parcel parcel)
    {
        return new CheckSSamsungPayResult(parcel);
    }

    @Override
    public final CheckSSamsungPayResult[] newArray(int size)
    {
        return new CheckSSamsungPayResult[size];
    }
}
