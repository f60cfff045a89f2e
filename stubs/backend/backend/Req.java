/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): one request.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request (GET or POST). Its parameters are merged from the query string, then a
 * urlencoded body, the fields of a multipart/form-data body, or the top-level keys of a raw
 * JSON body (non-string values as their JSON text); the first source that names a key wins.
 * <ul>
 * <li>{@code p(name)} a parameter (name case-sensitive) or null; {@code p(name, def)} with a default;</li>
 * <li>{@code file(part)}, {@code fileName(part)} a multipart file part (e.g. "File1") or null;</li>
 * <li>{@code body()} the body as text ("" if none); {@code json()} a JSON object body, else null;</li>
 * <li>{@code user()} the session's user name (actions registered with onAuth), else null;</li>
 * <li>{@code store()} the stand-in's data.</li>
 * </ul>
 */
public final class Req {
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final String body;
    private final JSONObject json;
    private final Store store;
    String user;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        form(ex.getRequestURI().getRawQuery());
        byte[] bytes = read(ex.getRequestBody());
        body = new String(bytes, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        boolean multipart = type.toLowerCase().startsWith("multipart/");
        if (multipart && boundary.find()) {
            multipart(bytes, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        }
        String trimmed = body.trim();
        json = trimmed.startsWith("{") ? JSON.parseObject(body, Feature.OrderedField) : null;
        if (json != null) {
            for (Map.Entry<String, Object> e : json.entrySet()) {
                Object v = e.getValue();
                if (v != null) {
                    params.putIfAbsent(e.getKey(), v instanceof String ? (String) v : JSON.toJSONString(v));
                }
            }
        } else if (!multipart && !trimmed.startsWith("[")) {
            form(body);
        }
    }

    public String p(String name) {
        return params.get(name);
    }

    public String p(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    public byte[] file(String part) {
        return files.get(part);
    }

    public String fileName(String part) {
        return fileNames.get(part);
    }

    public String body() {
        return body;
    }

    public JSONObject json() {
        return json;
    }

    public String user() {
        return user;
    }

    public Store store() {
        return store;
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!key.isEmpty()) {
                params.putIfAbsent(key, value);
            }
        }
    }

    /** Parts lie between "--boundary" lines: headers, a blank line, the content, CRLF. */
    private void multipart(byte[] b, byte[] sep) {
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(b, sep, start);
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) {
                return;
            }
            String headers = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null && fileName != null) {
                files.put(name, content);
                fileNames.put(name, fileName);
            } else if (name != null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
