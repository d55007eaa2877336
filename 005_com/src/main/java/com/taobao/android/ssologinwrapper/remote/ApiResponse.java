package com.taobao.android.ssologinwrapper.remote;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The envelope of a gateway response: "ret" lists "CODE::message" entries (the first one counts;
 * code "SUCCESS" is success), "data" holds the api's own answer.
 */
public class ApiResponse {
    public boolean success;
    public String errCode;
    public String errInfo;
    public JSONObject data;

    /** Reads the envelope from the response body; returns this response. */
    public ApiResponse parseResult(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        JSONArray ret = json.optJSONArray("ret");
        String first = ret != null && ret.length() > 0 ? ret.optString(0) : "";
        int split = first.indexOf("::");
        errCode = split >= 0 ? first.substring(0, split) : first;
        errInfo = split >= 0 ? first.substring(split + 2) : "";
        success = "SUCCESS".equals(errCode);
        data = json.optJSONObject("data");
        return this;
    }
}
