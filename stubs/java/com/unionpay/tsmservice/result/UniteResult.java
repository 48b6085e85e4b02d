// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.UniteResultCreator;

public class UniteResult extends BaseResult {
    public static final UniteResultCreator CREATOR = new UniteResultCreator();

    public UniteResult(Bundle data) {
        super(data);
    }

    public UniteResult(Parcel in) {
        super(in);
    }
}
