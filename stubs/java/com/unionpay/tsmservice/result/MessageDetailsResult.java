// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.MessageDetailsResultCreator;

public class MessageDetailsResult extends BaseResult {
    public static final MessageDetailsResultCreator CREATOR = new MessageDetailsResultCreator();

    public MessageDetailsResult(Bundle data) {
        super(data);
    }

    public MessageDetailsResult(Parcel in) {
        super(in);
    }
}
