package com.wbtech.ums.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry): turns event parameters into the JSON text the SDK records.
 */
public class JsonUtil {

    public static String toJson(Map<String, String> params) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json.toString();
    }
}
