package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The server's data, in memory: a JSON tree seeded from server-seed.json (on the class path).
 * Top-level arrays are tables of objects with an "id"; other top-level values are settings.
 */
public final class State {
    public final JsonObject root;

    private State(JsonObject root) {
        this.root = root;
    }

    static State seed() throws IOException {
        try (InputStream in = State.class.getResourceAsStream("/server-seed.json")) {
            if (in == null) throw new IOException("server-seed.json is not on the class path");
            return new State(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** A table; created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals the value, or null. */
    public JsonObject find(String table, String field, Object value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return row.getAsJsonObject();
        }
        return null;
    }

    public JsonObject byId(String table, long id) {
        return find(table, "id", id);
    }

    /** Adds a row with the next free id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonElement r : table(table)) max = Math.max(max, r.getAsJsonObject().get("id").getAsLong());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    /** A setting (a top-level object). */
    public JsonObject setting(String name) {
        return root.getAsJsonObject(name);
    }
}
