// Stand-in for the UnionPay TSM service SDK (not served by Maven Central); see BaseResult.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;

public class VendorPayStatusResult extends BaseResult {
    public VendorPayStatusResult(Bundle data) {
        super(data);
    }

    public VendorPayStatusResult(Parcel in) {
        super(in);
    }
}
