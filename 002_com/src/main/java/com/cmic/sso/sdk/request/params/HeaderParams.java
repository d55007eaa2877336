/*
 * Collects the header fields of a request and serializes them to a JSON object with fixed short
 * key names, used both by toString and by EncryptedRequestParams before encryption.
 */
package com.cmic.sso.sdk.request.params;

import com.cmic.sso.sdk.SdkConfig;

import org.json.JSONObject;

/**
 * header加密部分的参数，在该类中统一处理
 */
public final class HeaderParams {
    /** 版本号 */
    public String version;
    /** SDK版本号 */
    public String sdkVersion;
    /** appid */
    public String appId;
    /** 平台类型 */
    public String clientType;
    /** 消息id */
    public String msgId;
    /** 时间戳 */
    public String timestamp;
    /** capaid */
    public String capaId;
    /** CapaIdTime */
    public String capaIdTime;
    /** 场景 */
    public String scene;
    /** 验签 */
    public String sign;

    /**
     * @return 以JsonObject的形式，返回所有的请求参数名和参数值
     */
    public JSONObject toJsonObject() {
        // Fields still null are omitted, because JSONObject.put with a null value removes the key
        // instead of storing JSON null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("ver", this.version);
            jsonObj.put("sdkver", this.sdkVersion);
            jsonObj.put("appid", this.appId);
            jsonObj.put("clienttype", this.clientType);
            // Because the value is null, expandparams never appears in the output.
            jsonObj.put("expandparams", (String) null);
            jsonObj.put("msgid", this.msgId);
            jsonObj.put("timestamp", this.timestamp);
            jsonObj.put("capaid", this.capaId);
            jsonObj.put("capaidTime", this.capaIdTime);
            jsonObj.put("scene", this.scene);
            jsonObj.put("sign", this.sign);
        } catch (Throwable e) {
            if (SdkConfig.logger != null) {
                SdkConfig.logger.error("GetPhoneScripParameter", "have exception", e);
            }
        }
        return jsonObj;
    }

    @Override
    public String toString() {
        // Rebuilds the JSON on each call, so it reflects the current field values.
        return this.toJsonObject().toString();
    }
}
