/*
 * Holds one card's detail JSON string, its offline-data JSON string and a BehaviorRecord of
 * generation counts and timestamps, and reads fields out of the two strings on demand. parse and
 * serializeJson turn the whole object into one JSON text and back, using the keys cardDetail,
 * cardData and behaviorRecord. The getters parse the stored strings again on each call and fall
 * back to "", -1 or an empty object instead of throwing. getBehaviorRecord creates the record
 * lazily, so the counter methods never see null.
 */
package com.alipay.android.phone.offlinepay.nfc.model;

import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.rpc.res.OfflineDataInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一张卡对应的全部数据
 */
public class CardData {
    static final String TAG = "offlinecode.nfc";

    /**
     * 卡信息
     */
    public String       cardDetail;

    /**
     * 离线数据
     */
    public String             cardData;

    public BehaviorRecord      behaviorRecord;

    /**
     * Returns null for empty input or for text that is not a JSON object. Missing keys become "",
     * and behaviorRecord stays null when its key is absent or empty.
     */
    public static CardData parse(String cardJson) {
        CardData ret = null;
        if (TextUtils.isEmpty(cardJson)) {
            return ret;
        }

        try {
            JSONObject json = new JSONObject(cardJson);
            String cardDetail = json.optString("cardDetail", "");
            String cardData = json.optString("cardData", "");
            String behaviorRecord = json.optString("behaviorRecord", "");

            BehaviorRecord br = null;
            if (!TextUtils.isEmpty(behaviorRecord)) {
                br = BehaviorRecord.parse(behaviorRecord);
            }

            ret = new CardData();
            ret.cardDetail = cardDetail;
            ret.cardData = cardData;
            ret.behaviorRecord = br;
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }

        return ret;
    }

    /**
     * Writes behaviorRecord only when one exists, so parsing the output restores null for it.
     */
    public String serializeJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("cardDetail", cardDetail);
            json.put("cardData", cardData);
            if (null != behaviorRecord) {
                json.put("behaviorRecord", behaviorRecord.serializeJson());
            }
        } catch (Throwable e) {
            LogNfcUtils.error("inside", e);
        }
        return json.toString();
    }

    /**
     * cardDetail JSONObject
     * @return JSONObject
     */
    public JSONObject getJSONCardDetail() {
        // Starts empty and is replaced only on a successful parse, so this method never returns
        // null.
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(cardDetail)) {
                json = new JSONObject(cardDetail);
            }
        } catch (Throwable e) {
            LogNfcUtils.error("inside", e);
        }
        return json;
    }

    /**
     * cardDetail type
     * @return String
     */
    public String getCardType() {
        String ret = "";
        try {
            if (!TextUtils.isEmpty(cardDetail)) {
                JSONObject json = new JSONObject(cardDetail);
                ret = json.optString("cardType", "");
            }
        } catch (Throwable e) {
            LogNfcUtils.error("inside", e);
        }
        return ret;
    }

    public String getCardTitle() {
        String ret = "";
        JSONObject json = getJSONCardDetail();
        if (null != json) {
            // A missing cardTitle yields "" from optString.
            ret = json.optString("cardTitle");
        }
        return ret;
    }

    /**
     * cardDetail cardNo
     * @return String
     */
    public String getCardNo() {
        String ret = "";
        try {
            if (!TextUtils.isEmpty(cardDetail)) {
                JSONObject json = new JSONObject(cardDetail);
                // Only the first element of cardModels is read; an absent or empty array leaves
                // "".
                JSONArray cardModels = json.optJSONArray("cardModels");
                if (null != cardModels && cardModels.length() > 0) {
                    JSONObject o = (JSONObject)cardModels.get(0);
                    ret = o.optString("cardNo", "");
                }
            }
        } catch (Throwable e) {
            LogNfcUtils.error("inside", e);
        }
        return ret;
    }

    /**
     * 是否可以支持指定的场景
     * @param scene 场景
     * @return true 支持
     */
    public boolean isMatch(String scene) {
        boolean ret = false;
        JSONObject json = getJSONCardDetail();
        if (null != json) {
            JSONArray jsonArr = json.optJSONArray("cardScenes");
            if (null != jsonArr) {
                // Scans cardScenes for an entry whose subSceneCode equals scene, and returns false
                // when cardDetail or the array is missing.
                outer: for (int i = 0; i < jsonArr.length(); i++) {
                    JSONObject jsonObj = (JSONObject) jsonArr.opt(i);
                    String subSceneCode = jsonObj.optString("subSceneCode");
                    if (TextUtils.equals(subSceneCode, scene)) {
                        ret = true;
                        break outer;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * cardData JSONObject
     * @return JSONObject
     */
    public JSONObject getJSONCardConfig() {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(cardData)) {
                json = new JSONObject(cardData);
                // The result is the nested config object, which is null when cardData has no
                // config key; empty cardData returns an empty object instead.
                json = json.optJSONObject("config");
            }
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }
        return json;
    }

    /**
     * cardData config
     * @param key key值
     * @return int
     */
    public int getCardConfig(String key) {
        // Returns -1 when the key is absent, and also when the config object cannot be read, since
        // the catch covers the case where getJSONCardConfig returns null.
        int ret = -1;
        try {
            JSONObject json = getJSONCardConfig();
            ret = json.optInt(key, -1);
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }
        return ret;
    }

    public void refreshUpdateTime() {
        // Goes through getBehaviorRecord, so a card parsed without a record gets one before the
        // time is set.
        this.getBehaviorRecord().modifyTime = System.currentTimeMillis();
    }

    /**
     * 获取 卡号和卡类型 的唯一标识
     */
    public String getIdentify() {      
        // Example: cardType "bus" and first cardNo "123" give "bus_123", and both empty give "".
        return CardIdentify.getIdentify(this.getCardType(), this.getCardNo());
    }

    /**
     * 获取卡过期时间
     */
    public long getExpireTime() {
        long ret = -1;
        // Parses cardData again on each call, and returns -1 when parsing yields null.
        OfflineDataInfo info = this.getOfflineData();
        if (null != info) {
            ret = info.expireTime;
        }
        return ret;
    }

    public BehaviorRecord getBehaviorRecord() {
        if (null == behaviorRecord) {
            behaviorRecord = new BehaviorRecord();
        }
        return behaviorRecord;
    }

    /**
     * 是否是一个非法的数据
     * @return true 非法数据
     */
    public boolean isIllegal() {
        boolean ret = false;
        // Either string being empty marks the card as illegal; behaviorRecord is not considered.
        if (TextUtils.isEmpty(cardDetail) || TextUtils.isEmpty(cardData)) {
            ret = true;
        }
        return ret;
    }

    /**
     * Zeroes the Og counter and stamps its check time with now; resetMgTimes does the same for the
     * Mg pair.
     */
    public void resetOgTimes() {
        getBehaviorRecord().generateOgTimes = 0;
        getBehaviorRecord().checkOgTime = System.currentTimeMillis();
    }

    public void resetMgTimes() {
        getBehaviorRecord().generateMgTimes = 0;
        getBehaviorRecord().checkMgTime = System.currentTimeMillis();
    }

    /**
     * Raises both generation counters together, while each reset method clears only its own
     * counter.
     */
    public void incGenerateTimes() {
        getBehaviorRecord().generateMgTimes++;
        getBehaviorRecord().generateOgTimes++;
    }

    public String getCardDetail() {
        return cardDetail;
    }
    
    public void setCardDetail(String cardDetail) {
        this.cardDetail = cardDetail;
    }

    public String getCardData() {
        return cardData;
    }
    
    public void setCardData(String cardData) {
        this.cardData = cardData;
    }

    /**
     * 获取元数据
     */
    public OfflineDataInfo getOfflineData() {
        
        return OfflineDataInfo.parse(cardData);
    }

}
