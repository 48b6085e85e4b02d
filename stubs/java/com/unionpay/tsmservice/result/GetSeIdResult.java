// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.GetSeIdResultCreator;

public class GetSeIdResult extends BaseResult {
    public static final GetSeIdResultCreator CREATOR = new GetSeIdResultCreator();

    public GetSeIdResult(Bundle data) {
        super(data);
    }

    public GetSeIdResult(Parcel in) {
        super(in);
    }
}
