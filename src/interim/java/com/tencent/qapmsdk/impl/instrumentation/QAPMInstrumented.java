// TEMPORARY placeholder until the QAPM stand-in (helper stubs-sdk) comes into the build.
package com.tencent.qapmsdk.impl.instrumentation;

public @interface QAPMInstrumented {
}
