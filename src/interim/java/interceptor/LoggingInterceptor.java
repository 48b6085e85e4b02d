// TEMPORARY placeholder until the curl-logging stand-in (helper stubs-sdk) comes into the build.
package interceptor;

import java.io.IOException;

import logger.Logger;
import okhttp3.Interceptor;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    public LoggingInterceptor(Logger logger) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
