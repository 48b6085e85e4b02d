// Stand-in for the Tencent QAPM SDK (not served by Maven Central): plain OkHttp clients, no monitoring.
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
