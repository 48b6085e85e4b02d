package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Base64;

/**
 * The mine area: addresses and the region list, nickname and avatar, feedback, this month's share
 * income, the wallet log, the points and energy logs, the task center, and the image storage the
 * app uploads to (credentials, then a form upload whose file is kept and served under its key).
 * Seed rows whose create_at is 0 or less are dated that many seconds before the server started.
 */
final class MineAreaRoutes implements Routes {
    private static final int PAGE_SIZE = 20;

    @Override
    public void register(StubServer server) {
        long now = Instant.now().getEpochSecond();
        for (String table : new String[]{"share_logs", "wallet_logs", "point_logs", "luck_logs"}) {
            for (JsonElement row : server.state.table(table)) {
                JsonObject r = row.getAsJsonObject();
                if (r.get("create_at").getAsLong() <= 0) r.addProperty("create_at", now + r.get("create_at").getAsLong());
            }
        }
        server.on("GET", "/oss/v1/cred", call -> {
            JsonObject cred = new JsonObject();
            cred.addProperty("token", "upload-" + call.user().get("id").getAsString());
            cred.addProperty("domain", server.baseUrl() + "/oss/file");
            cred.addProperty("upload_url", server.baseUrl() + "/oss/upload");
            return new Raw(cred);
        });
        server.on("POST", "/oss/upload", call -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"(token|key)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(call.text());
            JsonObject upload = new JsonObject();
            while (m.find()) upload.addProperty(m.group(1), m.group(2));
            String token = string(upload, "token");
            if (token == null || !token.matches("upload-\\d+") || call.state.byId("users", Long.parseLong(token.substring(7))) == null) {
                throw new HttpError(401, "上传凭证无效");
            }
            String form = new String(call.bytes(), StandardCharsets.ISO_8859_1);
            String end = "\r\n--" + call.header("Content-Type").replaceFirst(".*boundary=", "");
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("name=\"file\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n").matcher(form);
            if (file.find()) upload.addProperty("data", Base64.getEncoder().encodeToString(
                    form.substring(file.end(), form.indexOf(end, file.end())).getBytes(StandardCharsets.ISO_8859_1)));
            call.state.insert("uploads", upload);
            JsonObject res = new JsonObject();
            res.add("key", upload.get("key"));
            return new Raw(res);
        });
        server.on("GET", "/oss/file/{dir}/{name}", call -> {
            JsonObject upload = call.state.find("uploads", "key", call.path("dir") + "/" + call.path("name"));
            if (upload == null || !upload.has("data")) throw new HttpError(404, "文件不存在");
            return new Raw(Base64.getDecoder().decode(upload.get("data").getAsString()));
        });
        server.on("GET", "/asset/address.json", call -> new Raw(call.state.setting("regions")));
        server.on("GET", "/v1/me/addresses", call -> {
            JsonObject res = new JsonObject();
            res.add("addresses", page(mine(call, "addresses"), call.queryInt("page", 0)));
            return res;
        });
        server.on("POST", "/v1/me/address", call -> saveAddress(call, new JsonObject()));
        server.on("POST", "/v1/me/address/{id}", call -> {
            JsonObject address = call.state.byId("addresses", call.pathLong("id"));
            if (address == null || address.get("user_id").getAsLong() != call.user().get("id").getAsLong()) throw new ApiError("地址不存在");
            return saveAddress(call, address);
        });
        server.on("POST", "/v1/me/nickname", call -> setUserField(call, "nickname"));
        server.on("POST", "/v1/me/avatar", call -> setUserField(call, "image"));
        server.on("GET", "/v1/feedback/type", call -> {
            JsonObject res = new JsonObject();
            res.add("types", call.state.table("feedback_types"));
            return res;
        });
        server.on("POST", "/v1/feedback/new", call -> {
            JsonObject body = call.bodyObject();
            String content = string(body, "content");
            if (content == null || content.isBlank()) throw new ApiError("反馈内容不能为空");
            JsonObject row = new JsonObject();
            row.add("user_id", call.user().get("id"));
            row.addProperty("content", content);
            row.add("images", body.has("images") && body.get("images").isJsonArray() ? body.get("images") : new JsonArray());
            row.add("type_id", body.get("typeId"));
            row.addProperty("status", 0);
            row.addProperty("create_at", Instant.now().getEpochSecond());
            JsonObject res = new JsonObject();
            res.add("id", call.state.insert("feedbacks", row).get("id"));
            return res;
        });
        server.on("GET", "/v1/me/share/month", call -> {
            long total = 0, deposit = 0, redeem = 0;
            YearMonth month = YearMonth.now();
            for (JsonObject log : mine(call, "share_logs")) {
                if (!month.equals(monthOf(log.get("create_at").getAsLong()))) continue;
                long commission = log.get("commission").getAsLong();
                total += commission;
                if ("deposit".equals(string(log, "action"))) deposit += commission;
                if ("redeem".equals(string(log, "action"))) redeem += log.get("amount").getAsLong();
            }
            JsonObject res = new JsonObject();
            res.addProperty("this_month_commission", total);
            res.addProperty("deposit_commission", deposit);
            res.addProperty("redeem_amount", redeem);
            return res;
        });
        server.on("GET", "/v1/me/log/wallet/month", call -> {
            String date = call.query("date"), action = call.query("action");
            JsonArray logs = new JsonArray();
            for (JsonObject log : newestFirst(mine(call, "wallet_logs"))) {
                if (!monthOf(log.get("create_at").getAsLong()).toString().equals(date)) continue;
                if (action == null || action.equals(string(log, "action"))) logs.add(log);
            }
            JsonObject res = new JsonObject();
            res.add("logs", page(logs, call.queryInt("page", 0)));
            return res;
        });
        server.on("GET", "/v1/points/logs", call -> logs(call, "point_logs"));
        server.on("GET", "/v1/me/luck/logs", call -> logs(call, "luck_logs"));
        server.on("GET", "/v1/tasks", call -> {
            JsonArray tasks = new JsonArray();
            for (JsonElement row : call.state.table("tasks")) tasks.add(task(call, row.getAsJsonObject()));
            JsonObject res = new JsonObject();
            res.add("tasks", tasks);
            return res;
        });
        server.on("POST", "/v1/task/{id}/receive", call -> {
            JsonObject row = call.state.byId("tasks", call.pathLong("id"));
            if (row == null) throw new ApiError("任务不存在");
            JsonObject task = task(call, row), user = call.user();
            if (task.get("status").getAsInt() != 1) throw new ApiError(task.get("status").getAsInt() == 2 ? "奖励已领取" : "任务未完成");
            progress(call, row).addProperty("received", true);
            change(call, user, "points", row.getAsJsonObject("prize").get("points").getAsLong(), string(row, "name"), null);
            return null;
        });
    }

    /**
     * Adds amount to the user's gold, points or energy and writes the row of that balance's log: a
     * wallet row (type 0 spent, 1 received; a null title shows the action), or a points or energy row.
     */
    static void change(Call call, JsonObject user, String field, long amount, String title, String action) {
        if (amount == 0) return;
        user.addProperty(field, (user.has(field) ? user.get(field).getAsLong() : 0) + amount);
        JsonObject log = new JsonObject();
        log.add("user_id", user.get("id"));
        if (field.equals("gold")) {
            log.addProperty("type", amount < 0 ? 0 : 1);
            log.addProperty("amount", Math.abs(amount));
            log.addProperty("title", title);
            log.addProperty("action", action);
        } else {
            log.addProperty("showLogTitle", title);
            log.addProperty(field.equals("points") ? "points" : "quantity", amount);
        }
        log.addProperty("create_at", Instant.now().getEpochSecond());
        call.state.insert(field.equals("gold") ? "wallet_logs" : field.equals("points") ? "point_logs" : "luck_logs", log);
    }

    /** Adds (row without id) or changes an address of the user; a default address clears the others. */
    private static JsonObject saveAddress(Call call, JsonObject address) {
        JsonObject body = call.bodyObject();
        long userId = call.user().get("id").getAsLong();
        for (String field : new String[]{"province", "city", "district", "detail", "user_name", "user_tel"}) {
            String value = string(body, field);
            if (value == null || value.isBlank()) throw new ApiError("请填写完整的收货地址");
            address.addProperty(field, value);
        }
        boolean isDefault = body.has("is_default") && body.get("is_default").getAsBoolean();
        if (isDefault) for (JsonObject other : mine(call, "addresses")) other.addProperty("is_default", false);
        address.addProperty("is_default", isDefault);
        address.addProperty("user_id", userId);
        return address.has("id") ? address : call.state.insert("addresses", address);
    }

    private static JsonObject setUserField(Call call, String field) {
        String value = string(call.bodyObject(), field);
        if (value == null || value.isBlank()) throw new ApiError("参数错误: " + field);
        call.user().addProperty(field, value);
        JsonObject res = new JsonObject();
        res.addProperty(field, value);
        return res;
    }

    private static JsonObject logs(Call call, String table) {
        JsonObject res = new JsonObject();
        res.add("logs", page(newestFirst(mine(call, table)), call.queryInt("page", 0)));
        return res;
    }

    private static java.util.List<JsonObject> newestFirst(java.util.List<JsonObject> rows) {
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** A task as the user sees it: progress, and status 0 (not done), 1 (reward to take) or 2 (taken). */
    private static JsonObject task(Call call, JsonObject row) {
        JsonObject task = row.deepCopy(), progress = progress(call, row);
        int current = progress.get("current_times").getAsInt(), total = row.get("total_times").getAsInt();
        task.addProperty("current_times", Math.min(current, total));
        task.addProperty("status", current < total ? 0 : progress.get("received").getAsBoolean() ? 2 : 1);
        return task;
    }

    private static JsonObject progress(Call call, JsonObject task) {
        long userId = call.user().get("id").getAsLong();
        for (JsonObject p : mine(call, "task_progress")) {
            if (p.get("task_id").getAsLong() == task.get("id").getAsLong()) return p;
        }
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.add("task_id", task.get("id"));
        p.addProperty("current_times", 0);
        p.addProperty("received", false);
        return call.state.insert("task_progress", p);
    }

    /** The rows of a table that belong to the signed-in user, in table order. */
    private static java.util.List<JsonObject> mine(Call call, String table) {
        long userId = call.user().get("id").getAsLong();
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement row : call.state.table(table)) {
            JsonObject r = row.getAsJsonObject();
            if (r.has("user_id") && r.get("user_id").getAsLong() == userId) rows.add(r);
        }
        return rows;
    }

    private static JsonArray page(Iterable<? extends JsonElement> rows, int page) {
        JsonArray all = new JsonArray(), res = new JsonArray();
        for (JsonElement row : rows) all.add(row);
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) res.add(all.get(i));
        return res;
    }

    private static YearMonth monthOf(long seconds) {
        return YearMonth.from(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    private static String string(JsonObject json, String field) {
        return json.has(field) && !json.get(field).isJsonNull() ? json.get(field).getAsString() : null;
    }
}
