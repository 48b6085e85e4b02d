/*
 * Parcelable.Creator that rebuilds an AcquireSeAppListResult by handing the Parcel to its Parcel
 * constructor, and allocates typed arrays of the requested size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.AcquireSeAppListResult;

public final class AcquireSeAppListResultCreator implements Parcelable.Creator
{
    @Override
    public final AcquireSeAppListResult createFromParcel(Parcel parcel)
    {
        return new AcquireSeAppListResult(parcel);
    }

    @Override
    public final AcquireSeAppListResult[] newArray(int size)
    {
        return new AcquireSeAppListResult[size];
    }
}
