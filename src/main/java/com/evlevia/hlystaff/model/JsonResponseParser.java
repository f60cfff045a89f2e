/*
 * Turns xUtils HTTP response text into an instance of the requested class with fastjson. It
 * returns null instead of throwing when the body is empty or is not a JSON object.
 */
package com.evlevia.hlystaff.model;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.util.StringUtils;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

public class JsonResponseParser implements ResponseParser {
    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        try {
            if (StringUtils.isEmpty(result)) {
                return null;
            }
            // Parsed only as a check and then discarded. A JSON array such as [1,2], or any
            // non-JSON body, throws here and yields null.
            new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // resultClass alone picks the target type; resultType is not consulted.
        return JSON.parseObject(result, resultClass);
    }
}
