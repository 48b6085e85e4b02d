/*
 * Parcelable.Creator for GetCardInfoBySpayResult: createFromParcel hands the Parcel to the
 * result's constructor to read its fields, and newArray allocates a typed array of that size.
 */
package unionpay.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.result.GetCardInfoBySpayResult;

public final class GetCardInfoBySpayResultCreator implements Parcelable.Creator
{
    @Override
    public final GetCardInfoBySpayResult createFromParcel(Parcel parcel)
    {
        return new GetCardInfoBySpayResult(parcel);
    }

    @Override
    public final GetCardInfoBySpayResult[] newArray(int size)
    {
        return new GetCardInfoBySpayResult[size];
    }
}
