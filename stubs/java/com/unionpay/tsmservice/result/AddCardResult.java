// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.AddCardResultCreator;

public class AddCardResult extends BaseResult {
    public static final AddCardResultCreator CREATOR = new AddCardResultCreator();

    public AddCardResult(Bundle data) {
        super(data);
    }

    public AddCardResult(Parcel in) {
        super(in);
    }
}
