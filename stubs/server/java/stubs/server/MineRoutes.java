package stubs.server;

import com.google.gson.JsonObject;

/** The signed-in user and other users' public profiles. */
final class MineRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/me/info", call -> profile(call.user()));
        server.on("GET", "/v1/user/{id}/info", call -> {
            JsonObject user = call.state.byId("users", call.pathLong("id"));
            if (user == null) throw new ApiError("用户不存在");
            JsonObject res = new JsonObject();
            res.add("user", profile(user));
            return res;
        });
    }

    /** A user as the app sees it: the stored row less its secrets. */
    static JsonObject profile(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("token");
        copy.remove("password");
        return copy;
    }
}
