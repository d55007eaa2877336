/*
 * Turns a notice's extension JSON string into a NoticeConfig. parseNoticeExt reads the flag, rich,
 * merge and biz strings from the top level and gets the four feature switches from the numeric
 * flag. It then parses each section, itself JSON text, only when its switch is on. Rich is
 * switched back off unless the template id and picture pass a check, and the sound, lorrezo and
 * biz sound fields are copied on. Each section parser catches its own parse errors and returns a
 * config with empty strings rather than throwing.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.os.Build;
import android.os.Build.VERSION;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.pushservice.integration.setting.PushTimeRange;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeExtParser {
    public static final String TAG = ("AlipayPush_" + NoticeExtParser.class.getSimpleName());

    public NoticeExtParser() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A top-level JSON error returns a default NoticeConfig with every feature off, and the sound
     * and lorrezo fields stay unset.
     */
    public static NoticeConfig parseNoticeExt(String str) {
        if (LogUtil.canLog(3)) {
            LogUtil.LogOut(3, TAG, "parseNoticeExt enter. noticeExt=" + str);
        }
        try {
            // Text that is not a JSON object throws JSONException here and skips straight to the
            // default return at the end.
            JSONObject json = new JSONObject(str);
            String flag = json.optString("flag");
            String rich = json.optString("rich");
            String merge = json.optString("merge");
            // Missing keys give soundFlag 0 and null for soundValue, bizSound and lorrezoUserId,
            // but "" for soundType and the section strings.
            int soundFlag = json.optInt("soundFlag", 0);
            String soundValue = json.optString("soundValue", null);
            String bizSound = json.optString("bizSound", null);
            String lorrezoUserId = json.optString("lorrezoUserId", null);
            String soundType = json.optString("soundType");
            String biz = json.optString("biz");
            NoticeConfig noticeConfig = new NoticeConfig();
            StringBuilder stringBuilder = new StringBuilder("parseNoticeExt ");
            // With no flag every switch stays off, so the sections below are ignored even when
            // present.
            if (flag != null && flag.length() > 0) {
                // The flag result replaces the default object, so its section configs are fresh
                // empty ones until parsed below.
                noticeConfig = parseFlagConfig(flag);
            }
            // A section is parsed only when its text is non-empty and its switch is on; otherwise
            // the empty default config remains.
            if (rich != null && rich.length() > 0 && noticeConfig.richEnabled) {
                noticeConfig.richConfig = parseRichConfig(rich);
            }
            if (merge != null && merge.length() > 0 && noticeConfig.mergeEnabled) {
                noticeConfig.mergeConfig = parseMergeConfig(merge);
            }
            if (biz != null && biz.length() > 0 && noticeConfig.bizEnabled) {
                noticeConfig.bizConfig = parseBizConfig(biz);
            }
            // A rich notice needs a known template id ("0" or "1") and a picture
            RichConfig richConfig = noticeConfig.richConfig;
            boolean validTemplate = !TextUtils.isEmpty(richConfig.id) && (richConfig.id.equalsIgnoreCase("0") || richConfig.id.equalsIgnoreCase("1"));
            boolean hasPic = !TextUtils.isEmpty(richConfig.pic);
            // This only ever turns rich off. A rich flag with no rich section keeps the default
            // empty id and picture, so it always fails here; for example rTid "2", or rTid "1"
            // with no rPic, also ends with rich off.
            if (!(validTemplate && hasPic)) {
                noticeConfig.richEnabled = false;
            }
            // These are copied whatever the flag says, so a notice without a flag still keeps its
            // sound settings.
            noticeConfig.soundFlag = soundFlag;
            noticeConfig.soundValue = soundValue;
            noticeConfig.lorrezoUserId = lorrezoUserId;
            noticeConfig.soundType = soundType;
            // bizSound is itself JSON text whose bData and bType go into the start and end of a
            // PushTimeRange. If it fails to parse, the error is logged, bizData stays unset and
            // hasBizData false, and the rest of the result is still returned.
            if (!TextUtils.isEmpty(bizSound)) {
                try {
                    JSONObject bizSoundJson = new JSONObject(bizSound);
                    String bData = bizSoundJson.optString("bData");
                    String bType = bizSoundJson.optString("bType");
                    PushTimeRange pushTimeRange = new PushTimeRange();
                    pushTimeRange.startTime = bData;
                    pushTimeRange.endTime = bType;
                    noticeConfig.bizData = pushTimeRange;
                    noticeConfig.hasBizData = true;
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error(TAG, th);
                }
            }
            stringBuilder.append("clickFlag=").append(noticeConfig.clickEnabled);
            stringBuilder.append("bitFlag=").append(noticeConfig.bizEnabled);
            stringBuilder.append("clickFlag=").append(noticeConfig.mergeEnabled);
            stringBuilder.append("righFlag=").append(noticeConfig.richEnabled);
            if (noticeConfig.richConfig != null) {
                stringBuilder.append(" RichInfo pic=").append(noticeConfig.richConfig.pic);
                stringBuilder.append(" txt=").append(noticeConfig.richConfig.text);
            }
            if (noticeConfig.mergeConfig != null) {
                stringBuilder.append("MergeInfo txt=").append(noticeConfig.mergeConfig.text);
                stringBuilder.append("uri=").append(noticeConfig.mergeConfig.uri);
            }
            LogUtil.d(stringBuilder.toString());
            return noticeConfig;
        } catch (JSONException e) {
            LogUtil.printErr(e);
        }
        return new NoticeConfig();
    }

    /**
     * Reads the flag as a decimal int and maps its bits: 1 rich, 2 click, 4 merge, 8 biz. For
     * example "13" (8+4+1) turns on biz, merge and rich, and "-1" sets all four bits. Text that is
     * not a number gives an all-off config.
     */
    private static NoticeConfig parseFlagConfig(String str) {
        try {
            int intValue = Integer.valueOf(str).intValue();
            NoticeConfig noticeConfig = new NoticeConfig();
            if ((intValue & 2) > 0) {
                noticeConfig.clickEnabled = true;
            }
            // Rich stays off below API 16 (Jelly Bean) whatever the flag says.
            if ((intValue & 1) > 0 && VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                noticeConfig.richEnabled = true;
            }
            if ((intValue & 4) > 0) {
                noticeConfig.mergeEnabled = true;
            }
            if ((intValue & 8) > 0) {
                noticeConfig.bizEnabled = true;
            }
            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(4, TAG, "parseFlagCfg click=" + noticeConfig.clickEnabled + ", rich=" + noticeConfig.richEnabled + ", merge=" + noticeConfig.mergeEnabled);
            }
            return noticeConfig;
        } catch (NumberFormatException e) {
            LoggerFactory.getTraceLogger().warn(TAG, "parseFlagCfg invalid flagCfg:" + str);
            return new NoticeConfig();
        }
    }

    /**
     * Reads rTid from the top level, then rPic and rTxt from data. data is read with optString and
     * parsed again, so it may be a nested object or a string holding JSON. A missing or empty
     * value leaves that field as "".
     */
    private static RichConfig parseRichConfig(String str) {
        RichConfig richConfig = new RichConfig();
        try {
            JSONObject json = new JSONObject(str);
            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(4, TAG, "parseRichCfg richCfg=" + str);
            }
            String value = json.optString("rTid");
            if (value != null && value.length() > 0) {
                richConfig.id = value;
            }
            value = json.optString("data");
            if (value != null && value.length() > 0) {
                JSONObject data = new JSONObject(value);
                value = data.optString("rPic");
                if (value != null && value.length() > 0) {
                    richConfig.pic = value;
                }
                value = data.optString("rTxt");
                if (value != null && value.length() > 0) {
                    richConfig.text = value;
                }
            }
        } catch (JSONException e) {
            // Any parse error, even in data after rTid was stored, clears all three fields, so no
            // half-filled config is returned.
            richConfig.id = "";
            richConfig.pic = "";
            richConfig.text = "";
        }
        return richConfig;
    }

    /**
     * Same shape as the rich parser: mTid at the top level and mUri, mTitle and mTxt inside data,
     * which is parsed again from its text. Any parse error empties all four fields.
     */
    private static MergeConfig parseMergeConfig(String str) {
        MergeConfig mergeConfig = new MergeConfig();
        try {
            JSONObject json = new JSONObject(str);
            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(4, TAG, "parseMergeCfg mergeCfg=" + str);
            }
            String value = json.optString("mTid");
            if (value != null && value.length() > 0) {
                mergeConfig.id = value;
            }
            value = json.optString("data");
            if (value != null && value.length() > 0) {
                JSONObject data = new JSONObject(value);
                value = data.optString("mUri");
                if (value != null && value.length() > 0) {
                    mergeConfig.uri = value;
                }
                value = data.optString("mTitle");
                if (value != null && value.length() > 0) {
                    mergeConfig.title = value;
                }
                value = data.optString("mTxt");
                if (value != null && value.length() > 0) {
                    mergeConfig.text = value;
                }
            }
        } catch (JSONException e) {
            mergeConfig.id = "";
            mergeConfig.title = "";
            mergeConfig.text = "";
            mergeConfig.uri = "";
        }
        return mergeConfig;
    }

    /**
     * Reads the ids bBId, bSBId, bMUT and bMUID and the booleans bTT, bMB and bMSB from the top
     * level. It then reads bBUri, bBTitle, bBTicker, bBTxt and bSBTxt from data, parsed again from
     * its text. Missing strings stay "" and missing booleans give false.
     */
    private static BizConfig2 parseBizConfig(String str) {
        BizConfig2 bizConfig = new BizConfig2();
        try {
            JSONObject json = new JSONObject(str);
            if (LogUtil.canLog(4)) {
                LogUtil.LogOut(4, TAG, "parseBizCfg bizCfg=" + str);
            }
            String value = json.optString("bBId");
            if (value != null && value.length() > 0) {
                bizConfig.id = value;
            }
            String key = "bTT";
            try {
                // A missing or non-boolean bTT leaves timeTrigger false.
                bizConfig.timeTrigger = json.optBoolean(key, false);
            } catch (Throwable th) {
            }
            key = "bSBId";
            value = json.optString(key);
            if (value != null && value.length() > 0) {
                bizConfig.subId = value;
            }
            value = json.optString("bMUT");
            if (value != null && value.length() > 0) {
                bizConfig.mergeUriType = value;
            }
            value = json.optString("bMUID");
            if (value != null && value.length() > 0) {
                bizConfig.mergeUriId = value;
            }
            key = "bMB";
            bizConfig.mergeBadge = json.optBoolean(key, false);
            key = "bMSB";
            bizConfig.mergeSubBadge = json.optBoolean(key, false);
            value = json.optString("data");
            if (value != null && value.length() > 0) {
                JSONObject data = new JSONObject(value);
                value = data.optString("bBUri");
                if (value != null && value.length() > 0) {
                    bizConfig.uri = value;
                }
                value = data.optString("bBTitle");
                if (value != null && value.length() > 0) {
                    bizConfig.title = value;
                }
                value = data.optString("bBTicker");
                if (value != null && value.length() > 0) {
                    bizConfig.ticker = value;
                }
                value = data.optString("bBTxt");
                if (value != null && value.length() > 0) {
                    bizConfig.text = value;
                }
                value = data.optString("bSBTxt");
                if (value != null && value.length() > 0) {
                    bizConfig.subText = value;
                }
            }
        } catch (JSONException e) {
            // A parse error, including one in data after the top-level fields were read, resets
            // every field, the booleans too.
            bizConfig.title = "";
            bizConfig.ticker = "";
            bizConfig.text = "";
            bizConfig.uri = "";
            bizConfig.mergeUriType = "";
            bizConfig.mergeUriId = "";
            bizConfig.subId = "";
            bizConfig.subText = "";
            bizConfig.id = "";
            bizConfig.mergeBadge = false;
            bizConfig.mergeSubBadge = false;
            bizConfig.timeTrigger = false;
        }
        return bizConfig;
    }
}
