// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.TransactionDetailsResultCreator;

public class TransactionDetailsResult extends BaseResult {
    public static final TransactionDetailsResultCreator CREATOR = new TransactionDetailsResultCreator();

    public TransactionDetailsResult(Bundle data) {
        super(data);
    }

    public TransactionDetailsResult(Parcel in) {
        super(in);
    }
}
