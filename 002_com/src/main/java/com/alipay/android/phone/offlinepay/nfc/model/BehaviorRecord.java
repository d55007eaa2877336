package com.alipay.android.phone.offlinepay.nfc.model;

import com.alipay.android.phone.offlinepay.log.LogUtils;

import org.json.JSONObject;

/**
 * 卡片使用行为记录: how many codes were made since the last mg / og check, when those checks were
 * made, and when the card data was last changed. Stored with the card as a JSON string.
 */
public class BehaviorRecord {
    static final String TAG = "offlinecode.nfc";

    public int generateMgTimes;
    public int generateOgTimes;
    public long checkMgTime;
    public long checkOgTime;
    public long modifyTime;

    /**
     * Returns null for malformed JSON; missing keys stay 0.
     */
    public static BehaviorRecord parse(String recordString) {
        BehaviorRecord record = null;
        try {
            JSONObject recordObj = new JSONObject(recordString);
            record = new BehaviorRecord();
            record.generateMgTimes = recordObj.optInt("generateMgTimes", 0);
            record.generateOgTimes = recordObj.optInt("generateOgTimes", 0);
            record.checkMgTime = recordObj.optLong("checkMgTime", 0);
            record.checkOgTime = recordObj.optLong("checkOgTime", 0);
            record.modifyTime = recordObj.optLong("modifyTime", 0);
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
        return record;
    }

    public String serializeJson() {
        JSONObject recordObj = new JSONObject();
        try {
            recordObj.put("generateMgTimes", generateMgTimes);
            recordObj.put("generateOgTimes", generateOgTimes);
            recordObj.put("checkMgTime", checkMgTime);
            recordObj.put("checkOgTime", checkOgTime);
            recordObj.put("modifyTime", modifyTime);
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
        return recordObj.toString();
    }
}
