package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The small working replacement of the shop's API server: routes registered per area, state in
 * memory seeded from server-seed.json, answers in the app's envelope {"code":1,"data":…,"error":""}.
 * A handler returns the data; throws ApiError for a non-success envelope and HttpError for an HTTP
 * error (body {"message":…}); returns Raw for a body without the envelope (a String body: an HTML page;
 * bytes: a file).
 */
public final class StubServer implements AutoCloseable {
    /** Every area's routes; a new area adds its class here. */
    private static List<Routes> areas() {
        return List.of(new MineRoutes(), new ConfigRoutes(), new GachaRoutes(), new PayRoutes(), new NoobRoutes(), new BoxRoutes(), new LoginRoutes(),
                new FleaRoutes(), new CircleRoutes(), new SearchRoutes(), new MineAreaRoutes(), new CabinetRoutes(), new DirectBuyRoutes());
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state;
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer(State state, int port) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Routes area : areas()) area.register(this);
        http.start();
    }

    /** Starts on 127.0.0.1 with a free port and the seed state. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(State.seed(), port);
    }

    /** The API base for the app, without a trailing slash (as OqishangApi.getBaseUrl() expects). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers a handler; pattern segments like {id} are path parameters. */
    public StubServer on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String body, type = "application/json";
        try {
            Map<String, String> params = null;
            Route route = null;
            for (Route r : routes) {
                params = r.match(method, path);
                if (params != null) {
                    route = r;
                    break;
                }
            }
            if (route == null) throw new HttpError(404, "接口不存在: " + method + " " + path);
            byte[] request = exchange.getRequestBody().readAllBytes();
            Object data;
            synchronized (state) {
                data = route.handler.handle(new Call(state, exchange, params, request));
            }
            if (data instanceof Raw raw && raw.body instanceof byte[] file) {
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file);
                }
                return;
            }
            if (data instanceof Raw page && page.body instanceof String html) {
                body = html;
                type = "text/html";
            } else {
                body = data instanceof Raw raw ? GSON.toJson(raw.body) : envelope(1, data == null ? new JsonObject() : data, "");
            }
        } catch (ApiError e) {
            body = envelope(e.code, null, e.getMessage());
        } catch (HttpError e) {
            status = e.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            body = error.toString();
        } catch (Exception e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", "服务器错误: " + e);
            body = error.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int code, Object data, String error) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.add("data", GSON.toJsonTree(data));
        envelope.addProperty("error", error);
        return GSON.toJson(envelope);
    }

    /** Runs the server by itself: `java stubs.server.StubServer [port]`; prints the base URL. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
