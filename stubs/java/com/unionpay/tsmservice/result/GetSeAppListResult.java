// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class GetSeAppListResult extends BaseResult {
    public GetSeAppListResult(Bundle data) {
        super(data);
    }

    public GetSeAppListResult(Parcel in) {
        super(in);
    }
}
