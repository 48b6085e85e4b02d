// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class OnlinePaymentVerifyResult extends BaseResult {
    public OnlinePaymentVerifyResult(Bundle data) {
        super(data);
    }

    public OnlinePaymentVerifyResult(Parcel in) {
        super(in);
    }
}
