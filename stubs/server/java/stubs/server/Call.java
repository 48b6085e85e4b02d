package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** One request as the handlers see it: path and query parameters, body, headers, the user. */
public final class Call {
    public final State state;
    private final HttpExchange exchange;
    private final Map<String, String> params;
    private final Map<String, String> query = new HashMap<>();
    private final byte[] bytes;
    private final String body;

    Call(State state, HttpExchange exchange, Map<String, String> params, byte[] bytes) {
        this.state = state;
        this.exchange = exchange;
        this.params = params;
        this.bytes = bytes;
        this.body = new String(bytes, StandardCharsets.UTF_8);
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    public String path(String name) {
        return params.get(name);
    }

    public long pathLong(String name) {
        try {
            return Long.parseLong(path(name));
        } catch (NumberFormatException e) {
            throw new HttpError(400, "参数错误: " + name);
        }
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    public int queryInt(String name, int defaultValue) {
        String value = query(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The body as sent (e.g. a multipart form). */
    public String text() {
        return body;
    }

    /** The body's bytes (a form with a file). */
    public byte[] bytes() {
        return bytes;
    }

    /** The JSON body (an object or an array), or JsonNull when there is none. */
    public JsonElement body() {
        return body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
    }

    /** The JSON body object, or an empty one. */
    public JsonObject bodyObject() {
        JsonElement json = body();
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The signed-in user (by the Authorization token), or null. */
    public JsonObject userOrNull() {
        String auth = header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return state.find("users", "token", auth.substring(7));
    }

    /** The signed-in user; a request without a valid session gets HTTP 401. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new HttpError(401, "请先登录");
        return user;
    }

    /** One field of the device info the app sends (the X-Info header, Base64 of a JSON object). */
    public String deviceInfo(String field) {
        String info = header("X-Info");
        if (info == null) return null;
        try {
            JsonObject json = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(info), StandardCharsets.UTF_8)).getAsJsonObject();
            return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
