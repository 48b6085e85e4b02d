// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.GetPubKeyResultCreator;

public class GetPubKeyResult extends BaseResult {
    public static final GetPubKeyResultCreator CREATOR = new GetPubKeyResultCreator();

    public GetPubKeyResult(Bundle data) {
        super(data);
    }

    public GetPubKeyResult(Parcel in) {
        super(in);
    }
}
