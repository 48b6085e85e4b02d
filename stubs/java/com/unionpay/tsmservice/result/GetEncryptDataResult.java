// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.GetEncryptDataResultCreator;

public class GetEncryptDataResult extends BaseResult {
    public static final GetEncryptDataResultCreator CREATOR = new GetEncryptDataResultCreator();

    public GetEncryptDataResult(Bundle data) {
        super(data);
    }

    public GetEncryptDataResult(Parcel in) {
        super(in);
    }
}
