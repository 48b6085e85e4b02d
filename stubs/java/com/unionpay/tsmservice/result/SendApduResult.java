// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class SendApduResult extends BaseResult {
    public SendApduResult(Bundle data) {
        super(data);
    }

    public SendApduResult(Parcel in) {
        super(in);
    }
}
