// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.GetCardInfoBySpayResultCreator;

public class GetCardInfoBySpayResult extends BaseResult {
    public static final GetCardInfoBySpayResultCreator CREATOR = new GetCardInfoBySpayResultCreator();

    public GetCardInfoBySpayResult(Bundle data) {
        super(data);
    }

    public GetCardInfoBySpayResult(Parcel in) {
        super(in);
    }
}
