package com.wbtech.ums.a;

import com.wbtech.ums.util.JsonUtil;

import org.json.JSONException;

import java.util.Map;

/**
 * Stand-in for the Cobub Razor analytics SDK (com.wbtech.ums, not served by any registry), under the obfuscated name (com.wbtech.ums.a.b, renamed b_2 by the decompiler) that the app's
 * code calls: JsonUtil.
 */
public class b_2 {

    public static String a(Map<String, String> params) throws JSONException {
        return JsonUtil.toJson(params);
    }
}
