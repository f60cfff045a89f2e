/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): a reply's JSON.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * What a handler answers; always sent with HTTP 200 as UTF-8 JSON (or HTML).
 * <ul>
 * <li>{@code ok(data)}: {@code {"state":true,"errcode":"0","errmsg":"","data":data}}, data [] when null;</li>
 * <li>{@code fail(errcode, errmsg)}: {@code {"state":false,"errcode":..,"errmsg":..,"data":[]}};</li>
 * <li>{@code put(key, value)}: adds a top-level key (role, pcs, barcode ...), chainable;
 *     a null value is left out, so give "" for keys the app reads without a null check;</li>
 * <li>{@code raw(json)}: no envelope (bare arrays, the WMS host's {"Result":..,"Message":..});</li>
 * <li>{@code html(page)}: a web page (the server's .aspx pages), sent as text/html.</li>
 * </ul>
 */
public final class Reply {
    private final Object body;

    private Reply(Object body) {
        this.body = body;
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply ok(Object data) {
        return envelope(true, "0", "", data);
    }

    public static Reply fail(String errcode, String errmsg) {
        return envelope(false, errcode, errmsg, null);
    }

    /** Sends json (a JSONObject, JSONArray, list, map or bean) as it is. */
    public static Reply raw(Object json) {
        return new Reply(json);
    }

    public static Reply html(String page) {
        return new Reply(page);
    }

    /** Adds a top-level key; only for envelopes and raw JSONObjects. */
    public Reply put(String key, Object value) {
        ((JSONObject) body).put(key, value);
        return this;
    }

    /** The text (JSON, or the page) of any handler result. */
    static String text(Object result) {
        Object body = result == null ? ok().body : result instanceof Reply ? ((Reply) result).body : result;
        return body instanceof String ? (String) body : JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** The Content-Type of any handler result. */
    static String type(Object result) {
        return (result instanceof Reply && ((Reply) result).body instanceof String ? "text/html" : "application/json") + "; charset=utf-8";
    }

    private static Reply envelope(boolean state, String errcode, String errmsg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("state", state);
        o.put("errcode", errcode);
        o.put("errmsg", errmsg);
        o.put("data", data == null ? new JSONArray() : data);
        return new Reply(o);
    }
}
