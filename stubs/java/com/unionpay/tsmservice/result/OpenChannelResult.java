// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.OpenChannelResultCreator;

public class OpenChannelResult extends BaseResult {
    public static final OpenChannelResultCreator CREATOR = new OpenChannelResultCreator();

    public OpenChannelResult(Bundle data) {
        super(data);
    }

    public OpenChannelResult(Parcel in) {
        super(in);
    }
}
