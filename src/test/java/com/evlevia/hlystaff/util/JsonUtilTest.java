/*
 * Checks JsonUtil's readers of the backend reply envelope (state, errcode, errmsg, data and other
 * top-level keys) on one success reply and one token-failure reply.
 */
package com.evlevia.hlystaff.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

/** The backend's envelope as the screens read it. */
public class JsonUtilTest {
    private final JsonUtil json = new JsonUtil();

    @Test
    public void readsTheEnvelopeAndTopLevelKeys() {
        String ok = "{\"state\":true,\"errcode\":\"0\",\"errmsg\":\"\",\"data\":{\"token\":\"t1\"},"
                + "\"role\":2,\"list\":[{\"a\":1}]}";
        // Success is read from the state flag alone.
        assertTrue(json.jsonReturnSuccess(ok));
        // jsonReturnData returns the data object as JSON text, which is parsed again to read
        // token.
        assertEquals("t1", JSON.parseObject(json.jsonReturnData(ok)).getString("token"));
        assertEquals(2, json.jsonReturnInt(ok, "role"));
        // an array under a top-level key comes back as its JSON text, ready for JSON.parseArray
        assertEquals(1, JSON.parseArray(json.jsonReturnString(ok, "list")).getJSONObject(0).getIntValue("a"));
        // A key missing from the reply gives an empty string, not null.
        assertEquals("", json.jsonReturnStr(ok, "absent"));

        // A failed reply with errcode -502 and null data. The code is returned as the same string,
        // and errmsg is returned as the message.
        String timeout = "{\"state\":false,\"errcode\":\"-502\",\"errmsg\":\"token\",\"data\":null}";
        assertFalse(json.jsonReturnSuccess(timeout));
        assertEquals("-502", json.jsonReturnErrCode(timeout));
        assertEquals("token", json.jsonReturnMsg(timeout));
    }
}
