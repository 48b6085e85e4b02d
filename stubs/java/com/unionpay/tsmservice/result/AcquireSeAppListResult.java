// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.AcquireSeAppListResultCreator;

public class AcquireSeAppListResult extends BaseResult {
    public static final AcquireSeAppListResultCreator CREATOR = new AcquireSeAppListResultCreator();

    public AcquireSeAppListResult(Bundle data) {
        super(data);
    }

    public AcquireSeAppListResult(Parcel in) {
        super(in);
    }
}
