// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class OpenChannelResult extends BaseResult {
    public OpenChannelResult(Bundle data) {
        super(data);
    }

    public OpenChannelResult(Parcel in) {
        super(in);
    }
}
