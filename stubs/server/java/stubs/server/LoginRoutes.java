package stubs.server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Sign-in with WeChat. This stand-in also plays WeChat's side of the exchange: an auth code is
 * "<openid>.<nonce>" and may be used once. A known openid signs its user in, an unknown one
 * registers a new user; either way the user gets a fresh session token.
 */
final class LoginRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.on("POST", "/v2/authenticate/wechat", call -> {
            String code = call.bodyObject().has("code") ? call.bodyObject().get("code").getAsString() : "";
            int dot = code.indexOf('.');
            if (dot <= 0) throw new ApiError("微信授权码无效");
            if (call.state.find("wechat_codes", "code", code) != null) throw new ApiError("微信授权码已使用");
            JsonObject used = new JsonObject();
            used.addProperty("code", code);
            call.state.insert("wechat_codes", used);
            String openid = code.substring(0, dot);
            JsonObject user = call.state.find("users", "wx_openid", openid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("wx_openid", openid);
                user.addProperty("nickname", "微信用户" + openid.substring(Math.max(0, openid.length() - 4)));
                user.addProperty("level", 0);
                user.addProperty("gold", 0);
                user.addProperty("points", 0);
                user.addProperty("energy", 0);
                call.state.insert("users", user);
            }
            user.addProperty("token", "token-" + UUID.randomUUID());
            JsonObject res = new JsonObject();
            res.addProperty("token", user.get("token").getAsString());
            JsonObject profile = MineRoutes.profile(user);
            profile.remove("wx_openid");
            res.add("user", profile);
            return res;
        });
    }
}
