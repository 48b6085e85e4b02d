// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.SendCustomDataResultCreator;

public class SendCustomDataResult extends BaseResult {
    public static final SendCustomDataResultCreator CREATOR = new SendCustomDataResultCreator();

    public SendCustomDataResult(Bundle data) {
        super(data);
    }

    public SendCustomDataResult(Parcel in) {
        super(in);
    }
}
