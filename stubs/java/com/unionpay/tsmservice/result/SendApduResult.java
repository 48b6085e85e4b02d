// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.SendApduResultCreator;

public class SendApduResult extends BaseResult {
    public static final SendApduResultCreator CREATOR = new SendApduResultCreator();

    public SendApduResult(Bundle data) {
        super(data);
    }

    public SendApduResult(Parcel in) {
        super(in);
    }
}
