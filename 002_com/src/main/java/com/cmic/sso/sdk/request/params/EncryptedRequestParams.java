/*
 * Builds the outer request body: interface version, version and key id as plain fields, and the
 * header JSON passed through AesUtils.encrypt with encryptKey under reqdata.
 */
package com.cmic.sso.sdk.request.params;

import com.cmic.sso.sdk.SdkConfig;
import com.cmic.sso.sdk.util.AesUtils;

import org.json.JSONObject;

public final class EncryptedRequestParams extends RequestParams {
    /** 加密的key */
    public String encryptKey;
    /** 版本号 */
    public String version;
    /** 加密密钥对应的编号 */
    public String keyId;
    /** 接口版本号 */
    public String interfaceVersion;
    /** 加密的header */
    public HeaderParams header;

    @Override
    public JSONObject toJsonObject() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("interfacever", this.interfaceVersion);
            jsonObj.put("ver", this.version);
            jsonObj.put("keyid", this.keyId);
            // A null header throws here and is only logged, so the returned object then lacks
            // reqdata; null fields are left out entirely.
            jsonObj.put("reqdata", AesUtils.encrypt(this.encryptKey, this.header.toJsonObject().toString()));
        } catch (Throwable e) {
            if (SdkConfig.logger != null) {
                SdkConfig.logger.error("GetPhoneScripParameter", "have exception", e);
            }
        }
        return jsonObj;
    }
}
