/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): its data.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * In-memory tables of fastjson rows, loaded from every seed file data/*.json (in name order).
 * A seed file is an object {@code {"table":[{row}, ...], ...}} and may start with a comment;
 * a table named in several files gets the rows of all of them. Handlers run one at a time while
 * holding this store's lock, so they may read and change {@link #table} freely; what they change
 * is what later queries see. Values are compared as text, so 1 and "1" match.
 * Sessions: {@link #newToken} hands out a token for a user, {@link #userOfToken} reads it back.
 */
public final class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();

    public Store(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed folder " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File f : files) {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            JSONObject seed = JSON.parseObject(text, Feature.OrderedField, Feature.AllowComment);
            for (String name : seed.keySet()) {
                JSONArray rows = seed.getJSONArray(name);
                for (int i = 0; i < rows.size(); i++) {
                    table(name).add(rows.getJSONObject(i));
                }
            }
        }
    }

    /** The rows of a table (created empty if absent); add, change or remove rows in place. */
    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose key holds value, or null. */
    public synchronized JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Every row whose key holds value (a new list of the same row objects). */
    public synchronized List<JSONObject> where(String table, String key, Object value) {
        String text = value == null ? null : String.valueOf(value);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (Objects.equals(text, row.getString(key))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Opens a session for user and returns its token. */
    public synchronized String newToken(String user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The user of a session, or null for an unknown or missing token. */
    public synchronized String userOfToken(String token) {
        return token == null ? null : sessions.get(token);
    }
}
