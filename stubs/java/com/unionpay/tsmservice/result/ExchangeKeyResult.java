// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.ExchangeKeyResultCreator;

public class ExchangeKeyResult extends BaseResult {
    public static final ExchangeKeyResultCreator CREATOR = new ExchangeKeyResultCreator();

    public ExchangeKeyResult(Bundle data) {
        super(data);
    }

    public ExchangeKeyResult(Parcel in) {
        super(in);
    }
}
