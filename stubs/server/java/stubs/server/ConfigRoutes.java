package stubs.server;

import com.google.gson.JsonObject;

/** App-wide settings: tips, the app config per client, the upgrade check, the main menu. */
final class ConfigRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.on("GET", "/v1/tips/configs", call -> {
            JsonObject res = new JsonObject();
            res.add("tips", call.state.setting("tips"));
            return res;
        });
        server.on("GET", "/v1/configs", call -> {
            String version = call.query("version");
            String client = version == null ? "" : version.split("/")[0];
            JsonObject configs = call.state.setting("app_configs");
            if (!configs.has(client)) throw new ApiError("不支持的客户端: " + version);
            return configs.get(client);
        });
        server.on("GET", "/v1/profile/upgrade", call -> {
            JsonObject release = call.state.setting("release");
            String current = call.deviceInfo("app_version");
            JsonObject res = new JsonObject();
            res.addProperty("upgrade", older(current, release.get("version").getAsString()));
            res.addProperty("force", older(current, release.get("min_version").getAsString()));
            res.add("tip", release.get("tip"));
            return res;
        });
        server.on("GET", "/v1/profile/bottom", call -> {
            JsonObject res = new JsonObject();
            res.add("menus", call.state.table("bottom_menu"));
            return res;
        });
    }

    /** Whether version a (e.g. "1.0.4"; unknown counts as oldest) is older than b. */
    static boolean older(String a, String b) {
        if (a == null || a.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D.*", "")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D.*", "")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }
}
