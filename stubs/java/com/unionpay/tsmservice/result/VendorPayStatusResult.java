// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

import unionpay.result.VendorPayStatusResultCreator;

public class VendorPayStatusResult extends BaseResult {
    public static final VendorPayStatusResultCreator CREATOR = new VendorPayStatusResultCreator();

    public VendorPayStatusResult(Bundle data) {
        super(data);
    }

    public VendorPayStatusResult(Parcel in) {
        super(in);
    }
}
