// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class ExchangeKeyResult extends BaseResult {
    public ExchangeKeyResult(Bundle data) {
        super(data);
    }

    public ExchangeKeyResult(Parcel in) {
        super(in);
    }
}
