/*
 * Parcelable.Creator that recreates a VendorPayStatusResult from a Parcel by calling its
 * constructor, and allocates VendorPayStatusResult arrays of the requested length for unparceling.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.VendorPayStatusResult;

public final class VendorPayStatusResultCreator implements Parcelable.Creator
{
    @Override
    public final VendorPayStatusResult createFromParcel(Parcel parcel)
    {
        return new VendorPayStatusResult(parcel);
    }

    @Override
    public final VendorPayStatusResult[] newArray(int size)
    {
        return new VendorPayStatusResult[size];
    }
}
