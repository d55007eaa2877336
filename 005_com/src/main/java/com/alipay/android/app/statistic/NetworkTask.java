/*
 * Shared helpers and switches for network tasks. Subclasses start with both gzip and encryption
 * on. The helpers build request JSON from head and body maps, read whether a reply is gzipped from
 * its headers, and store a server-returned public key in SDKConfig, which NetworkPacket later uses
 * to wrap its 3DES key.
 */
package com.alipay.android.app.statistic;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class NetworkTask {

    protected boolean gzipEnabled = true;
    protected boolean encryptEnabled = true;

    /**
     * Body entries nest under the head object as "params", and the whole sits under "data". For
     * example, head {a:"1"} and body {b:"2"} give {"data":{"a":"1","params":{"b":"2"}}}. A head
     * key named params is overwritten.
     */
    protected static String buildJsonData(HashMap<String, String> headData,
            HashMap<String, String> bodyData) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject headJsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : headData.entrySet()) {
            headJsonObject.put(entry.getKey(), entry.getValue());
        }
        JSONObject bodyJsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : bodyData.entrySet()) {
            bodyJsonObject.put(entry.getKey(), entry.getValue());
        }
        headJsonObject.put("params", bodyJsonObject);
        jsonObject.put("data", headJsonObject);

        return jsonObject.toString();
    }

    /**
     * Only the first header named msp-gzip, matched in any case, counts. A missing header, or any
     * value other than true in any case, gives false.
     */
    protected static boolean isGzipResponse(HttpResponse httpResponse) {
        String value = null;
        if (httpResponse != null) {
            Header[] headers = httpResponse.getAllHeaders();
            if (headers != null && headers.length > 0) {
                for (Header header : headers) {
                    if (header != null) {
                        String name = header.getName();
                        if (name != null && name.equalsIgnoreCase("msp-gzip")) {
                            value = header.getValue();
                            break;
                        }
                    }
                }
            }
        }
        return Boolean.valueOf(value);
    }

    /**
     * Returns true only when data.params.public_key is a non-empty string. A missing data object
     * throws a JSONException, which is recorded and gives false.
     */
    protected static boolean savePublicKey(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject =
                        new JSONObject(response).getJSONObject("data");
                if (jsonObject.has("params")) {
                    String publicKey = jsonObject.getJSONObject("params")
                            .optString("public_key", null);

                    if (!TextUtils.isEmpty(publicKey)) {
                        SDKConfig.setPublicKey(publicKey);
                        return true;
                    }
                }
            } catch (JSONException e) {
                // 记录解析返回的JSON数据失败
                StatisticManager.recordError("de", "0060004", e);
            }
        }
        return false;
    }

}
