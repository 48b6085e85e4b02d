// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class MessageDetailsResult extends BaseResult {
    public MessageDetailsResult(Bundle data) {
        super(data);
    }

    public MessageDetailsResult(Parcel in) {
        super(in);
    }
}
