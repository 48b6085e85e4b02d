// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.EncryptDataResultCreator;

public class EncryptDataResult extends BaseResult {
    public static final EncryptDataResultCreator CREATOR = new EncryptDataResultCreator();

    public EncryptDataResult(Bundle data) {
        super(data);
    }

    public EncryptDataResult(Parcel in) {
        super(in);
    }
}
