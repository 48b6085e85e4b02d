// Stand-in for the UnionPay TSM service SDK (a jar download, not served by Maven Central): the
// result classes it hands back over a Parcel. Each carries its values in a Bundle and is rebuilt by its
// CREATOR, the app's unionpay.result creator of that class.
package com.unionpay.tsmservice.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseResult implements Parcelable {
    private final Bundle data;

    protected BaseResult(Bundle data) {
        this.data = data;
    }

    protected BaseResult(Parcel in) {
        data = in.readBundle(getClass().getClassLoader());
    }

    public Bundle getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}
