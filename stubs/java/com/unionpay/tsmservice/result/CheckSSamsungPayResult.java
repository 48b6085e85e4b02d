// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.CheckSSamsungPayResultCreator;

public class CheckSSamsungPayResult extends BaseResult {
    public static final CheckSSamsungPayResultCreator CREATOR = new CheckSSamsungPayResultCreator();

    public CheckSSamsungPayResult(Bundle data) {
        super(data);
    }

    public CheckSSamsungPayResult(Parcel in) {
        super(in);
    }
}
