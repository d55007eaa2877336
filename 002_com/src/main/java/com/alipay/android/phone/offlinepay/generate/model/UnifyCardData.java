/*
 * Keeps a card as its raw JSON string plus a behavior record of generation counters and
 * timestamps. Every accessor parses cardData again on each call and falls back to an empty value
 * or default when a key or block is missing. parse and serializeJson read and write the stored
 * wrapper form, {"cardData": ..., "behaviorRecord": ...}.
 */
package com.alipay.android.phone.offlinepay.generate.model;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.rpc.res.OfflineDataInfo;

import org.json.JSONObject;

/**
 * 卡片数据
 */
public class UnifyCardData {
    static final String TAG = "offlinecode.unify";
    /**
     * Raw card JSON. Because getters reparse it on every call, a change here shows at once, and
     * each getter call costs a full parse.
     */
    public String cardData;
    /**
     * May be null after parse or construction; getBehaviorRecord creates it on first use.
     */
    public UnifyBehaviorRecord behaviorRecord;
    /**
     * Built from the JSON's cardType and cardNo; for example {"cardType":"T","cardNo":"1"} gives
     * "T_1".
     */
    public String getIdentify() {
        return UnifyCardIdentify.getIdentify(getCardType(), getCardNo());
    }

    /**
     * Null or empty input, or malformed JSON, gives null. A missing "cardData" key gives an empty
     * string, which isIllegal reports. behaviorRecord stays null when its entry is empty.
     */
    public static UnifyCardData parse(String dataString) {
        UnifyCardData cardData = null;
        if (!TextUtils.isEmpty(dataString)) {
            try {
                JSONObject recordObj = new JSONObject(dataString);
                String cardDataStr = recordObj.optString("cardData", "");
                String behaviorRecordStr = recordObj.optString("behaviorRecord", "");
                UnifyBehaviorRecord behaviorRecord = null;
                if (!TextUtils.isEmpty(behaviorRecordStr)) {
                    behaviorRecord = UnifyBehaviorRecord.parse(behaviorRecordStr);
                }
                cardData = new UnifyCardData();
                cardData.cardData = cardDataStr;
                cardData.behaviorRecord = behaviorRecord;
            } catch (Throwable e) {
                cardData = null;
                LogUtils.error(TAG, e);
            }
        }
        return cardData;
    }
    /**
     * Lazy creation lets the counter methods below skip null checks; once created, the record is
     * also written by serializeJson.
     */
    public UnifyBehaviorRecord getBehaviorRecord() {
        if (behaviorRecord == null) {
            behaviorRecord = new UnifyBehaviorRecord();
        }
        return behaviorRecord;
    }

    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    /**
     * True only for a null or empty string; it does not check that the string is valid JSON.
     */
    public boolean isIllegal() {
        return TextUtils.isEmpty(cardData);
    }


    /**
     * A null or unparsable cardData is caught, logged, and yields an empty object, so every getter
     * below returns its default.
     */
    public JSONObject getJSONCardData() {
        JSONObject data = new JSONObject();
        try {
            data = new JSONObject(cardData);
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
        return data;
    }

    public JSONObject getJSONOfflineDataInfo() {
        // A missing or non-object "offlineDataInfo" becomes an empty object, so the getters that
        // use it fall back to their defaults.
        JSONObject offlineData = getJSONCardData().optJSONObject("offlineDataInfo");
        if (offlineData == null) {
            offlineData = new JSONObject();
        }
        return offlineData;
    }

    public OfflineDataInfo getOfflineData() {
        return OfflineDataInfo.parse(getJSONOfflineDataInfo().toString());
    }

    public String getAuthMode() {
        return getJSONOfflineDataInfo().optString("authMode", "");
    }

    public String getCertType() {
        return getJSONOfflineDataInfo().optString("certType", "");
    }

    public long getExpireTime() {
        return getJSONOfflineDataInfo().optLong("expireTime", -1);
    }

    /**
     * Returns -1 when either the config block or the key is missing.
     */
    public int getCardConfig(String key) {
        int defVal = -1;
        JSONObject configObj = getJSONOfflineDataInfo().optJSONObject("config");
        if (configObj != null) {
            defVal = configObj.optInt(key, defVal);
        }
        return defVal;
    }

    public String getStyleConfig(String key) {
        JSONObject styleObj = getJSONCardData().optJSONObject("styleConfig");
        return styleObj == null ? "" : styleObj.optString(key, "");
    }

    public long getTimestamp() {
        return getJSONCardData().optLong("timestamp", 0);
    }

    public String getCardNo() {
        return getJSONCardData().optString("cardNo", "");
    }

    public String getCardTitle() {
        return getJSONCardData().optString("cardTitle", "");
    }

    public String getCardType() {
        return getJSONCardData().optString("cardType", "");
    }

    public boolean isFirstTime() {
        return getJSONCardData().optBoolean("isFirstTime", false);
    }

    public boolean needOpenOnsitePay() {
        return getJSONCardData().optBoolean("enableOnsitePay", false);
    }

    public String getCardData() {
        return cardData;
    }

    /**
     * Both counters advance together; after the first call, each getBehaviorRecord call returns
     * the same instance.
     */
    public void incGenerateTimes() {
        getBehaviorRecord().generateMgTimes++;
        getBehaviorRecord().generateOgTimes++;
    }

    /**
     * The Mg and Og counters reset independently; refreshCardData resets only Og.
     */
    public void resetMgTimes() {
        getBehaviorRecord().generateMgTimes = 0;
        getBehaviorRecord().checkMgTime = System.currentTimeMillis();
    }

    public void resetOgTimes() {
        getBehaviorRecord().generateOgTimes = 0;
        getBehaviorRecord().checkOgTime = System.currentTimeMillis();
    }

    public void refreshUpdateTime() {
        getBehaviorRecord().modifyTime = System.currentTimeMillis();
    }

    /**
     * org.json drops a key put with a null value, so a null cardData is left out and parse reads
     * it back as "". behaviorRecord is written only if it exists.
     */
    public String serializeJson() {
        JSONObject data = new JSONObject();
        try {
            data.put("cardData", cardData);
            if (behaviorRecord != null) {
                data.put("behaviorRecord", behaviorRecord.serializeJson());
            }
        } catch (Throwable e) {
            LogUtils.error("serialize card data error", e);
        }

        return data.toString();
    }
}
