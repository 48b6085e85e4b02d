// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.GetSeAppListResultCreator;

public class GetSeAppListResult extends BaseResult {
    public static final GetSeAppListResultCreator CREATOR = new GetSeAppListResultCreator();

    public GetSeAppListResult(Bundle data) {
        super(data);
    }

    public GetSeAppListResult(Parcel in) {
        super(in);
    }
}
