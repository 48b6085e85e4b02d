// Stand-in for an ok2curl-style OkHttp interceptor (not served by Maven Central): logs each request as
// a curl command line, then proceeds with it unchanged.
package interceptor;

import java.io.IOException;

import logger.Logger;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            curl.append(" -H '").append(headers.name(i)).append(": ").append(headers.value(i)).append('\'');
        }
        RequestBody body = request.body();
        if (body != null && !body.isOneShot() && !body.isDuplex()) {
            if (body.contentType() != null) curl.append(" -H 'Content-Type: ").append(body.contentType()).append('\'');
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            curl.append(" --data '").append(buffer.readUtf8().replace("'", "'\\''")).append('\'');
        }
        logger.log(curl.append(" '").append(request.url()).append('\'').toString());
        return chain.proceed(request);
    }
}
