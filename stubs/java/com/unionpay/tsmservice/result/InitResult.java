// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.InitResultCreator;

public class InitResult extends BaseResult {
    public static final InitResultCreator CREATOR = new InitResultCreator();

    public InitResult(Bundle data) {
        super(data);
    }

    public InitResult(Parcel in) {
        super(in);
    }
}
