package stubs.server;

import java.util.HashMap;
import java.util.Map;

/** One registered endpoint: a method and a path pattern with {name} parameters. */
final class Route {
    final Handler handler;
    private final String method;
    private final String[] segments;

    Route(String method, String pattern, Handler handler) {
        this.method = method;
        this.segments = pattern.replaceAll("^/+", "").split("/");
        this.handler = handler;
    }

    /** The path parameters when this route serves the request, else null. */
    Map<String, String> match(String method, String path) {
        String[] parts = path.replaceAll("^/+", "").split("/");
        if (!this.method.equals(method) || parts.length != segments.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String segment = segments[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                params.put(segment.substring(1, segment.length() - 1), parts[i]);
            } else if (!segment.equals(parts[i])) {
                return null;
            }
        }
        return params;
    }
}

/** Answers one request: returns the envelope's data (null for none), or a Raw body. */
interface Handler {
    Object handle(Call call) throws Exception;
}

/** An area of the API (one class per area, listed in StubServer.areas()). */
interface Routes {
    void register(StubServer server);
}

/** A non-success answer: the envelope carries this code (not 1) and the message as its error. */
class ApiError extends RuntimeException {
    final int code;

    ApiError(String message) {
        this(0, message);
    }

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}

/** An HTTP error status with the body {"message": …}. */
class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
        super(message);
        this.status = status;
    }
}

/** A body sent as it is, without the envelope; a String is sent as an HTML page. */
final class Raw {
    final Object body;

    Raw(Object body) {
        this.body = body;
    }
}
