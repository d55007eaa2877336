package com.alipay.android.phone.offlinepay.nfc.rpc.res;

import com.alipay.android.phone.offlinepay.log.LogUtils;

import org.json.JSONObject;

/**
 * 脱机数据: the card's offline data as the server hands it out (the same keys as
 * the unify OfflineDataInfo). In online mode qrcode is the code itself; otherwise offlineData and privateKey
 * are signed by the protocol that certType names.
 */
public class OfflineDataInfo {
    public String authMode;
    public String certType;
    public long expireTime;
    public String offlineData;
    public String privateKey;
    public String qrcode;
    public JSONObject config;

    /**
     * Returns null for malformed JSON.
     */
    public static OfflineDataInfo parse(String dataString) {
        OfflineDataInfo info = null;
        try {
            JSONObject infoObj = new JSONObject(dataString);
            info = new OfflineDataInfo();
            info.authMode = infoObj.optString("authMode", "");
            info.certType = infoObj.optString("certType", "");
            info.expireTime = infoObj.optLong("expireTime", -1);
            info.offlineData = infoObj.optString("offlineData", "");
            info.privateKey = infoObj.optString("privateKey", "");
            info.qrcode = infoObj.optString("qrcode", "");
            info.config = infoObj.optJSONObject("config");
        } catch (Throwable e) {
            LogUtils.error("offlinecode.nfc", e);
        }
        return info;
    }
}
