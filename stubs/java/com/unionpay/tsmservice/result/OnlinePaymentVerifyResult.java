// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.OnlinePaymentVerifyResultCreator;

public class OnlinePaymentVerifyResult extends BaseResult {
    public static final OnlinePaymentVerifyResultCreator CREATOR = new OnlinePaymentVerifyResultCreator();

    public OnlinePaymentVerifyResult(Bundle data) {
        super(data);
    }

    public OnlinePaymentVerifyResult(Parcel in) {
        super(in);
    }
}
