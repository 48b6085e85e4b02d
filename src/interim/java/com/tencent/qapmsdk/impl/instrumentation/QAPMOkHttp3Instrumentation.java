// TEMPORARY placeholder until the QAPM stand-in (helper stubs-sdk) comes into the build.
package com.tencent.qapmsdk.impl.instrumentation;

import okhttp3.OkHttpClient;

public class QAPMOkHttp3Instrumentation {
    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
