// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class GetEncryptDataResult extends BaseResult {
    public GetEncryptDataResult(Bundle data) {
        super(data);
    }

    public GetEncryptDataResult(Parcel in) {
        super(in);
    }
}
