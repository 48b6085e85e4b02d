/*
 * Parcelable.Creator that rebuilds a GetSeAppListResult by passing the Parcel to its constructor,
 * and allocates GetSeAppListResult arrays of the requested size when needed.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetSeAppListResult;

public final class GetSeAppListResultCreator implements Parcelable.Creator
{

    @Override
    public final GetSeAppListResult createFromParcel(Parcel parcel)
    {
        return new GetSeAppListResult(parcel);
    }

    @Override
    public final GetSeAppListResult[] newArray(int size)
    {
        return new GetSeAppListResult[size];
    }
}
