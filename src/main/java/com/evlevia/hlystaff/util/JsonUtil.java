package com.evlevia.hlystaff.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Reads the backend's replies: the envelope {"state","errcode","errmsg","data"} and top-level keys.
 * A key that holds an object or array comes back as its JSON text. A reply that is not JSON throws,
 * which the screens catch and report.
 */
public class JsonUtil {

    private JSONObject parse(String json) {
        return JSON.parseObject(json);
    }

    public boolean jsonReturnSuccess(String json) {
        return parse(json).getBooleanValue("state");
    }

    public String jsonReturnErrCode(String json) {
        return parse(json).getString("errcode");
    }

    public String jsonReturnMsg(String json) {
        return parse(json).getString("errmsg");
    }

    public String jsonReturnData(String json) {
        return parse(json).getString("data");
    }

    public String jsonReturnString(String json, String key) {
        return parse(json).getString(key);
    }

    /**
     * Like jsonReturnString, but an absent key gives "" rather than null.
     */
    public String jsonReturnStr(String json, String key) {
        String value = parse(json).getString(key);
        return value == null ? "" : value;
    }

    public JSONArray jsonReturnArray(String json, String key) {
        return parse(json).getJSONArray(key);
    }

    public boolean jsonReturnBoolean(String json, String key) {
        return parse(json).getBooleanValue(key);
    }

    public int jsonReturnInt(String json, String key) {
        return parse(json).getIntValue(key);
    }

    public long jsonReturnLong(String json, String key) {
        return parse(json).getLongValue(key);
    }

    public String jsonReturnGuestID(String json) {
        return jsonReturnStr(json, "GuestID");
    }

    public String jsonReturnGuestName(String json) {
        return jsonReturnStr(json, "GuestName");
    }

    public String jsonReturnName(String json) {
        return jsonReturnStr(json, "Name");
    }

    public String jsonReturnStatusMsg(String json) {
        return jsonReturnStr(json, "StatusMsg");
    }

    public String jsonReturnBarCode(String json) {
        return jsonReturnStr(json, "BarCode");
    }
}
