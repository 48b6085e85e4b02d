// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class GetCardInfoBySpayResult extends BaseResult {
    public GetCardInfoBySpayResult(Bundle data) {
        super(data);
    }

    public GetCardInfoBySpayResult(Parcel in) {
        super(in);
    }
}
