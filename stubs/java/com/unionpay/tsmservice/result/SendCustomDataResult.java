// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class SendCustomDataResult extends BaseResult {
    public SendCustomDataResult(Bundle data) {
        super(data);
    }

    public SendCustomDataResult(Parcel in) {
        super(in);
    }
}
