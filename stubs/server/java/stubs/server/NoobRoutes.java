package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The new users' first deposit (新人首充): sign up, then each task is done once a paid deposit of at
 * least its amount exists; the prize of one done task can be received, once.
 */
final class NoobRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.on("POST", "/v1/noob/signup", call -> {
            if (noob(call) == null) {
                JsonObject row = new JsonObject();
                row.add("user_id", call.user().get("id"));
                row.addProperty("received", false);
                call.state.insert("noob_users", row);
            }
            return null;
        });
        server.on("GET", "/v1/noob/deposit/tasks", call -> {
            JsonObject noob = signedUp(call);
            long paid = paidDeposit(call);
            boolean received = noob.get("received").getAsBoolean();
            JsonArray tasks = new JsonArray();
            for (JsonElement t : call.state.table("noob_deposit_tasks")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                boolean done = paid >= task.get("require_gold").getAsLong();
                boolean mine = received && task.get("id").getAsLong() == noob.get("task_id").getAsLong();
                task.addProperty("status", mine ? 2 : done ? 1 : 0);
                tasks.add(task);
            }
            JsonObject res = new JsonObject();
            res.addProperty("is_deposit", paid > 0);
            res.addProperty("is_received", received);
            res.add("tasks", tasks);
            return res;
        });
        server.on("POST", "/v1/noob/deposit/task/receive", call -> {
            JsonObject noob = signedUp(call);
            if (noob.get("received").getAsBoolean()) throw new ApiError("奖励已领取");
            long paid = paidDeposit(call);
            JsonObject best = null;
            for (JsonElement t : call.state.table("noob_deposit_tasks")) {
                JsonObject task = t.getAsJsonObject();
                if (paid >= task.get("require_gold").getAsLong()
                        && (best == null || task.get("require_gold").getAsLong() > best.get("require_gold").getAsLong())) best = task;
            }
            if (best == null) throw new ApiError("暂无可领取的奖励");
            noob.addProperty("received", true);
            noob.add("task_id", best.get("id"));
            JsonObject res = new JsonObject();
            res.add("prize_items", best.get("prize_items"));
            return res;
        });
    }

    private static JsonObject noob(Call call) {
        return call.state.find("noob_users", "user_id", call.user().get("id").getAsLong());
    }

    private static JsonObject signedUp(Call call) {
        JsonObject noob = noob(call);
        if (noob == null) throw new ApiError("请先报名新人首充");
        return noob;
    }

    /** The largest paid deposit of the user. */
    private static long paidDeposit(Call call) {
        long userId = call.user().get("id").getAsLong(), max = 0;
        for (JsonElement row : call.state.table("pay_orders")) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("user_id").getAsLong() == userId && order.get("kind").getAsString().equals("deposit")
                    && order.get("paid").getAsBoolean()) max = Math.max(max, order.get("amount").getAsLong());
        }
        return max;
    }
}
