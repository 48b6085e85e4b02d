package stubs.server;

import com.google.gson.JsonObject;

/** App-wide settings: tips, the app config per client, the upgrade check, the main menu, the notice pages. */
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
        // A notice or policy page (H5, opened in the app's web screen): a plain page of the seed's notice.
        Handler notice = call -> {
            JsonObject n = call.state.find("notices", "id", call.path("id"));
            if (n == null) throw new HttpError(404, "公告不存在");
            String title = n.get("title").getAsString();
            return new Raw("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>" + n.get("content").getAsString().replace("\n", "</p><p>") + "</p></body></html>");
        };
        server.on("GET", "/v1/notice/{id}", notice);
        server.on("GET", "/policy/lite/{id}", notice);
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
