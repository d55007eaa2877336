/*
 * Stores and reads per-user home message state in one social shared-preferences store, each value
 * under a fixed key prefix joined directly to the user id or category code. The message list is
 * written as fastjson text and read back through org.json field by field, so only isNew and each
 * message's title, time, traceId and bizType survive a round trip. Query and update times, a
 * per-category has-more flag, template-model JSON and three display settings are kept as plain
 * values beside it. Each setter calls commit once after its puts, and the getters supply defaults
 * when a key is absent.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.base.model.HomeCardData.ABMetaData;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsg;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsgData;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeMsgSpOp {
    /**
     * A null msgData, or one whose serialization throws, stores the empty string, which
     * getHomeMsgData reads back as no data; the key is overwritten in every case.
     */
    public static void setHomeMsgData(String userId, HomeMsgData msgData) {
        APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(6);
        String jsonStr = "";
        if (msgData != null) {
            try {
                jsonStr = com.alibaba.fastjson.JSONObject.toJSONString(msgData);
            } catch (Throwable throwable) {
                SocialLogger.error("casdHomeMsgSpOp", throwable);
            }
        } else {
            try {
                SocialLogger.info("casdHomeMsgSpOp", " msgData is null should be clear");
            } catch (Throwable throwable) {
                SocialLogger.error("casdHomeMsgSpOp", throwable);
            }
        }
        // A null userId becomes the key suffix "null" through Java string concatenation.
        sp.putString("home_msg_data_msgcenter" + userId, jsonStr);
        sp.commit();
    }

    public static HomeMsgData getHomeMsgData(String userId) {
        HomeMsgData msgData = null;
        try {
            String jsonStr = SocialPreferenceManager.getSocialSharedPreferences(6).getString("home_msg_data_msgcenter" + userId, "");
            // Malformed JSON throws here and is caught below, which also ends in null.
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                msgData = new HomeMsgData();
                msgData.isNew = jsonObject.optBoolean("isNew", false);
                // Without a homeMsgList array the method falls through to null even when isNew was
                // read, because the only non-null return sits inside this check.
                JSONArray jsonArray = jsonObject.optJSONArray("homeMsgList");
                if (jsonArray != null) {
                    int len = jsonArray.length();
                    msgData.homeMsgList = new ArrayList<>(len);
                    for (int i = 0; i < len; i++) {
                        // Entries that are not JSON objects are skipped, so the list can end up
                        // shorter than len.
                        JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                        if (jsonObject2 != null) {
                            HomeMsg msg = new HomeMsg();
                            msg.title = jsonObject2.optString("title");
                            // optLong yields 0 when time is missing or not numeric.
                            msg.time = jsonObject2.optLong("time");
                            msg.traceId = jsonObject2.optString("traceId");
                            msg.bizType = jsonObject2.optString("bizType");
                            msgData.homeMsgList.add(msg);
                        }
                    }
                    return msgData;
                }
            }
        } catch (Throwable t) {
            SocialLogger.error("casdHomeMsgSpOp", t);
        }
        // Missing, empty or list-less data yields null
        return null;
    }

    /**
     * Returns 0 when no query time has been stored for this user.
     */
    public static long getLastQueryTime(String userId) {
        return SocialPreferenceManager.getSocialSharedPreferences(6).getLong("home_last_query_time" + userId, 0);
    }

    public static void setLastQueryTime(long time, String userId) {
        setLastQueryTime(time, true, userId);
    }

    public static void setLastQueryTime(long time, boolean isSetLastQueryTime, String userId) {
        setLastQueryTimeAndUpdateTime(time, isSetLastQueryTime, userId, -1);
    }

    /**
     * A lastUpdateTime below zero leaves the stored update time untouched: the overloads pass -1,
     * so setLastQueryTime(500, "u") writes only the query time, while passing 0 does store an
     * update time of 0. With isSetLastQueryTime false and -1, nothing is put, yet commit still
     * runs.
     */
    public static void setLastQueryTimeAndUpdateTime(long time, boolean isSetLastQueryTime, String userId, long lastUpdateTime) {
        APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(6);
        if (isSetLastQueryTime) {
            sp.putLong("home_last_query_time" + userId, time);
        }
        if (lastUpdateTime >= 0) {
            sp.putLong("HOME_MSG_LASTUPDATETIME_" + userId, lastUpdateTime);
        }
        sp.commit();
    }

    public static long getLastUpdateTime(String userId) {
        return SocialPreferenceManager.getSocialSharedPreferences(6).getLong("HOME_MSG_LASTUPDATETIME_" + userId, 0);
    }

    public static boolean isHomeCategoryCardHasMore(String categoryCode) {
        APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(6);
        // -1 marks a category whose flag was never stored, since the setter only ever writes 1 or
        // 0.
        int hasMore = sp.getInt("home_card_more_cagetory" + categoryCode, -1);
        if (hasMore == -1) {
            // For such a category the new-message flag, timestamp, fid and cid entries under the
            // same code are removed; once setHomeCategoryHasMore has run for that code, this
            // cleanup stops happening.
            try {
                sp.remove("home_has_newmsg_" + categoryCode);
                sp.remove("HOME_MSG_TIMESTAMP_" + categoryCode);
                sp.remove("HOME_MSG_FID_" + categoryCode);
                sp.remove("HOME_MSG_CID_" + categoryCode);
                sp.commit();
            } catch (Exception e) {
                SocialLogger.error("casdHomeMsgSpOp", e);
            }
        }
        // Only a stored 1 yields true; both 0 and the -1 default yield false.
        return hasMore > 0;
    }

    public static void setHomeCategoryHasMore(boolean hasMore, String categoryCode) {
        APSharedPreferences sp = SocialPreferenceManager.getSocialSharedPreferences(6);
        int i;
        String key = "home_card_more_cagetory" + categoryCode;
        if (hasMore) {
            i = 1;
        } else {
            i = 0;
        }
        sp.putInt(key, i);
        sp.commit();
    }

    public static void saveLatestTemplateModels(String userId, String jsonStr) {
        APSharedPreferences socialSharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(6);
        try {
            socialSharedPreferences.putString("home_mist_templatemodels" + userId, jsonStr);
            socialSharedPreferences.commit();
        } catch (Throwable throwable) {
            SocialLogger.error("casdHomeMsgSpOp", throwable);
        }
    }

    /**
     * Returns the empty string when nothing is stored, and null only if the read throws.
     */
    public static String getLatestTemplateModelsJsonStr(String userId) {
        APSharedPreferences socialSharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(6);
        String jsonStr = null;
        try {
            jsonStr = socialSharedPreferences.getString("home_mist_templatemodels" + userId, "");
        } catch (Throwable throwable) {
            SocialLogger.error("casdHomeMsgSpOp", throwable);
        }
        return jsonStr;
    }

    public static void setABMetaData(ABMetaData metaData, String userId) {
        // A null metaData is ignored, leaving the earlier settings in place.
        if (metaData != null) {
            APSharedPreferences socialSharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(6);
            socialSharedPreferences.putInt("home_msg_card_style_" + userId, metaData.cardStyle);
            socialSharedPreferences.putInt("home_msg_card_maxcount_" + userId, metaData.maxMsgDisplay);
            socialSharedPreferences.putInt("home_msg_card_red_dot_" + userId, metaData.redDot);
            socialSharedPreferences.commit();
        }
    }

    /**
     * Always returns a new object; keys never written fall back to maxMsgDisplay 2, cardStyle 1
     * and redDot 1.
     */
    public static ABMetaData getABMetaData(String userId) {
        ABMetaData metaData = new ABMetaData();
        APSharedPreferences socialSharedPreferences = SocialPreferenceManager.getSocialSharedPreferences(6);
        metaData.maxMsgDisplay = socialSharedPreferences.getInt("home_msg_card_maxcount_" + userId, 2);
        metaData.cardStyle = socialSharedPreferences.getInt("home_msg_card_style_" + userId, 1);
        metaData.redDot = socialSharedPreferences.getInt("home_msg_card_red_dot_" + userId, 1);
        return metaData;
    }
}
