/*
 * Builds behaviour-log records, SPM strings and complaint-report links for feed cards, all through
 * static methods with no shared mutable state. The event methods follow one pattern: create a
 * Behavor, set HOME_BIZTYPE as behaviour pro plus user case and seed, add ACTION_CODE, add
 * card-derived fields, then append caller extras and hand the record to the behaviour logger. The
 * putBizLogMonitorValue overloads are the common step that flattens a card's "bizLogMonitor" JSON
 * into a Map, a Behavor or a StringBuilder. The SPM helpers assemble dotted ids from a fixed
 * prefix, the card's processed entry 101 and a suffix.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.utils.LoggingUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Log utility class
 */
public class SocialLogUtil {
    public static final String HOME_BIZTYPE = "135";
    public static final String BIZ_NAME = "BIZ_shome";
    /**
     * reportBusinessError forwards whatever subType it receives, such as one of these codes,
     * unchanged together with BIZ_NAME.
     */
    public static final String BIZ_SUB_TYPE_CARD_FAILED = "100053";
    public static final String BIZ_SUB_TYPE_CONTAINER_ERROR = "100030";
    public static final String BIZ_SUB_TYPE_CONTENT_ERROR = "100032";
    public static final String BIZ_SUB_TYPE_RPC_ERROR = "100031";
    public static final String BIZ_SUB_TYPE_PRELOAD_NULL = "100088";
    public static final String BIZ_SUB_TYPE_PRELOAD_UNMATCHED = "100089";
    public static final String BIZ_SUB_TYPE_PRELOAD_EXCEPTION = "100091";
    public static final String BIZ_SUB_TYPE_RESOLVER_NOTFOUND = "100093";

    /**
     * Abtest click log
     */
    public static void abTestActionLog(String spmId, String seedId, String userCaseId) {
        // The whole body sits inside a catch of Throwable, so any failure, including a null result
        // from the service lookup, is only logged and no click is recorded.
        try {
            Behavor behavor = new Behavor();
            behavor.setSeedID(seedId);
            behavor.setUserCaseID(userCaseId);
            behavor.setAppID("20000261");
            behavor.setBehaviourPro(SocialLogUtil.HOME_BIZTYPE);
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            ABTestService abTestService = (ABTestService) microApplicationContext.getExtServiceByInterface(ABTestService.class.getName());
            // Experiment ids are looked up for the same spmId that is logged beside them, so both
            // ext params describe one SPM position.
            String experimentIds = abTestService.getLogForSpmID(spmId);
            behavor.addExtParam("experimentIds", experimentIds);
            behavor.addExtParam("spmId", spmId);//abtest点击上报加spmId
            LoggerFactory.getBehavorLogger().click(behavor);
        } catch (Throwable e) {
            SocialLogger.error("cawd", e);
        }
    }

    /**
     * Card data converted to StringBuilder (show)
     * @param behavor  KEY: Card ID; VALUE: Card CONTENT_IDS
     */
    public static void convertCard2StringBuilderForShowLog(BaseCard card, Behavor behavor) {
        // Delegates with the action code "show"; any other action code needs the three-argument
        // form.
        convertCard2StringBuilderForShowLog(card, behavor, "show");
    }

    /**
     * Card data converted to StringBuilder
     * @param behavor  KEY: Card ID; VALUE: Card CONTENT_IDS
     * @param actionCode show or click
     */
    public static void convertCard2StringBuilderForShowLog(BaseCard card, Behavor behavor, String actionCode) {
        // The card is dereferenced without a null check, so callers must pass a non-null card;
        // without template JSON only ACTION_CODE is written.
        StringBuilder logBuilder = new StringBuilder();
        LoggingUtils.convertExtParams2StringBuilder(logBuilder, "ACTION_CODE", actionCode, false);
        JSONObject templateDataObj = card.getTemplateDataJsonObj();
        if (templateDataObj != null) {
            // Template "biz017" takes its content ids, types and sources from keys in the template
            // JSON, every other template from the card's own getters; a missing JSON key yields ""
            // through optString.
            if (TextUtils.equals("biz017", card.templateId)) {
                LoggingUtils.convertExtParams2StringBuilder(logBuilder, "CONTENT_IDS", templateDataObj.optString("dtDisContentIds"), true);
                LoggingUtils.convertExtParams2StringBuilder(logBuilder, "CONTENT_TYPES", templateDataObj.optString("dtDisContentTypes"), true);
                LoggingUtils.convertExtParams2StringBuilder(logBuilder, "CONTENT_SOURCES", templateDataObj.optString("dtDisContentSources"), true);
            } else {
                LoggingUtils.convertExtParams2StringBuilder(logBuilder, "CONTENT_IDS", card.getContentIds(), true);
                LoggingUtils.convertExtParams2StringBuilder(logBuilder, "CONTENT_TYPES", card.getContentTypes(), true);
                LoggingUtils.convertExtParams2StringBuilder(logBuilder, "CONTENT_SOURCES", card.getContentSource(), true);
            }
            LoggingUtils.convertExtParams2StringBuilder(logBuilder, "DT_LOG_MONITOR", templateDataObj.optString("dtLogMonitor"), true);
            // Must run after the entries above are appended, because the StringBuilder overload
            // does nothing when the builder is empty.
            putBizLogMonitorValue(templateDataObj, logBuilder);
        }

        // The finished string is stored on the Behavor with the card id as the key, so one Behavor
        // can carry entries for several cards.
        if (!TextUtils.isEmpty(logBuilder)) {
            behavor.addExtParam(card.cardId, logBuilder.toString());
        }
    }

    /**
     * Logs one event for a list of cards; the single paramsKey/paramsValue pair is added only when
     * both are non-empty.
     */
    public static void evenListLog(String seedId, String actionCode, String userCaseId,
                                   List cards, String paramsKey, String paramsValue) {
        Behavor log = new Behavor();
        log.setBehaviourPro(SocialLogUtil.HOME_BIZTYPE);
        log.setUserCaseID(userCaseId);
        log.setSeedID(seedId);
        log.addExtParam("ACTION_CODE", actionCode);
        if (cards != null) {
            //The CONTENT_IDS of the cards, joined by "|"
            StringBuilder contentIdsBuilder = new StringBuilder();
            // For example, three cards with content ids "a", "b" and "c" give "a|b|c"; an empty
            // list gives "" and a null list adds no CONTENT_IDS at all.
            for (int i = 0, size = cards.size(); i < size; i++) {
                BaseCard baseCard = (BaseCard) cards.get(i);
                contentIdsBuilder.append(baseCard.getContentIds());
                if (i != size - 1) {
                    contentIdsBuilder.append("|");
                }
            }
            log.addExtParam("CONTENT_IDS", contentIdsBuilder.toString());
        }
        if (!TextUtils.isEmpty(paramsKey) && !TextUtils.isEmpty(paramsValue)) {
            log.addExtParam(paramsKey, paramsValue);
        }
        LoggerFactory.getBehavorLogger().event(null, log);
    }

    /**
     * Same as the other evenListLog, but takes any number of extra params from a map, added after
     * CONTENT_IDS; a null map adds none.
     */
    public static void evenListLog(String seedId, String actionCode, String userCaseId,
                                   List cards, Map<String, String> paramsMap) {
        Behavor log = new Behavor();
        log.setBehaviourPro(SocialLogUtil.HOME_BIZTYPE);
        log.setUserCaseID(userCaseId);
        log.setSeedID(seedId);
        log.addExtParam("ACTION_CODE", actionCode);
        if (cards != null) {
            //The CONTENT_IDS of the cards, joined by "|"
            StringBuilder contentIdsBuilder = new StringBuilder();
            for (int i = 0, size = cards.size(); i < size; i++) {
                BaseCard baseCard = (BaseCard) cards.get(i);
                contentIdsBuilder.append(baseCard.getContentIds());
                if (i != size - 1) {
                    contentIdsBuilder.append("|");
                }
            }
            log.addExtParam("CONTENT_IDS", contentIdsBuilder.toString());
        }
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                log.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getBehavorLogger().event(null, log);
    }

    /**
     * Add a generic event log
     */
    public static void eventLog(String seedId, String actionCode,
                                String userCaseId, BaseCard card, Map<String, String> paramsMap) {
        // Card fields are added only when both the card and its template JSON are present; the
        // caller's map entries are added after them.
        Behavor log = new Behavor();
        log.setBehaviourPro(SocialLogUtil.HOME_BIZTYPE);
        log.setUserCaseID(userCaseId);
        log.setSeedID(seedId);
        log.addExtParam("ACTION_CODE", actionCode);
        if (card != null) {
            JSONObject templateDataObj = card.getTemplateDataJsonObj();
            if (templateDataObj != null) {
                // Biz-monitor keys go in before the fixed CONTENT_* and DT_LOG_MONITOR params.
                putBizLogMonitorValue(templateDataObj, log);
                log.addExtParam("CONTENT_IDS", card.getContentIds());
                log.addExtParam("CONTENT_TYPES", card.getContentTypes());
                log.addExtParam("DT_LOG_MONITOR", templateDataObj.optString("dtLogMonitor"));
                log.addExtParam("CONTENT_SOURCES", card.getContentSource());
            }
        }
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                log.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getBehavorLogger().event(null, log);
    }

    /**
     * Recommendation event log
     */
    public static void recommendEventLog(String seedId, String actionCode,
                                         String userCaseId, String contentIds, String contentTypes,
                                         String contentSources, BaseCard card, Map<String, String> paramsMap) {
        // Unlike eventLog, content ids, types and sources come from the arguments rather than the
        // card; the card only contributes its biz-monitor keys and DT_LOG_MONITOR.
        Behavor log = new Behavor();
        log.setBehaviourPro(SocialLogUtil.HOME_BIZTYPE);
        log.setUserCaseID(userCaseId);
        log.setSeedID(seedId);
        log.addExtParam("ACTION_CODE", actionCode);
        log.addExtParam("CONTENT_IDS", contentIds);
        log.addExtParam("CONTENT_TYPES", contentTypes);
        log.addExtParam("CONTENT_SOURCES", contentSources);
        if (card != null) {
            JSONObject templateDataObj = card.getTemplateDataJsonObj();
            if (templateDataObj != null) {
                putBizLogMonitorValue(templateDataObj, log);
                log.addExtParam("DT_LOG_MONITOR", templateDataObj.optString("dtLogMonitor"));
            }
        }
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                log.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        LoggerFactory.getBehavorLogger().event(null, log);
    }

    /**
     * Sets the fixed seed (KEY followed by HOME_BIZTYPE), user case and behaviour pro on the
     * passed Behavor, then sends it as an event with no page id.
     */
    public static void putListShowLog(final Behavor behavor) {
        behavor.setSeedID(SocialLogUtil.KEY + SocialLogUtil.HOME_BIZTYPE);
        behavor.setUserCaseID(SocialLogUtil.UID);
        behavor.setBehaviourPro(SocialLogUtil.HOME_BIZTYPE);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * Stores under processed key 102 the same string that getComponentSpmString returns for
     * position 0; a null card is ignored.
     */
    public static void setSpmId4OldCard(BaseCard c) {
        if (c != null) {
            StringBuilder spmBuilder = new StringBuilder("a14.b62.c6886");
            Object spm2 = c.getProcessedData(101);
            if (spm2 != null) {
                spmBuilder.append("_").append(spm2);
            }
            spmBuilder.append(".d11882_0");
            c.putProcessedData(102, spmBuilder.toString());
        }
    }

    /**
     * For example, processed entry 101 = "x" and i = 3 give "a14.b62.c6886_x.d11882_3"; without
     * entry 101 the "_x" part is left out, and a null card returns null.
     */
    public static String getComponentSpmString(BaseCard card, int i) {
        String ret = null;
        if (card != null) {
            StringBuilder spmBuilder = new StringBuilder("a14.b62.c6886");
            Object spm2 = card.getProcessedData(101);
            if (spm2 != null) {
                spmBuilder.append("_").append(spm2);
            }
            //card position
            spmBuilder.append(".d11882_").append(i);
            ret = spmBuilder.toString();
        }
        return ret;
    }

    /**
     * Uses the same prefix rule as getComponentSpmString, but with the fixed ".d12840" suffix and
     * no position; a null card returns null.
     */
    public static String getMenuRouterClickSpmString(BaseCard card) {
        String ret = null;
        if (card != null) {
            StringBuilder spmBuilder = new StringBuilder("a14.b62.c6886");
            Object spm2 = card.getProcessedData(101);
            if (spm2 != null) {
                spmBuilder.append("_").append(spm2);
            }
            spmBuilder.append(".d12840");
            ret = spmBuilder.toString();
        }
        return ret;
    }

    /**
     * For example, bubblePos 0 gives "a14.b62.c7374.d12841_1", while any negative position leaves
     * the suffix off.
     */
    public static String getMenuRouterClickItemSpmString(int bubblePos) {
        StringBuilder spmBuilder = new StringBuilder("a14.b62.c7374.d12841");
        if (bubblePos >= 0) {
            //1-based item position
            spmBuilder.append("_").append(bubblePos + 1);
        }
        return spmBuilder.toString();
    }

    /**
     * Returns null rather than an empty map for a null card; feedId and categoryCode are put even
     * when null, but actionCode only when non-empty.
     */
    public static Map getMenuRouterSpmExtras(BaseCard card, String actionCode) {
        Map extras = null;
        if (card != null) {
            extras = new HashMap();
            extras.put("feedId", card.cardId);
            extras.put("categoryCode", card.categoryCode);

            if (!TextUtils.isEmpty(actionCode)) {
                extras.put("actionCode", actionCode);
            }
        }
        return extras;
    }

    /**
     * Social Card, Complaint Report Link, Lifestyle Circles
     * @param encoding Whether you need to URL Encode
     */
    public static String getSocialCardReportUrl(String linkUrl, String oppositeUserId, String complainContentIdList, boolean encoding) {
        // Scene, sub-scene and flow id are fixed here; only the link, the user id and the content
        // id list vary per call.
        String complainScene = "complain";
        String complainSubScene = "lfcFriend_h5";
        String flowId = "complain_lfcFriend_h5";
        String url = "https://securityassistant.example/flow/enterFlow.htm?";

        return getReportUrl(url, flowId, complainScene, complainSubScene, linkUrl, oppositeUserId, complainContentIdList, encoding);
    }

    /**
     * Builds the query in a fixed order: flowId, complainScene, complainSubScene, linkUrl,
     * oppositeUserId, complainContentIdList. Only linkUrl is URL-encoded on its own, and the other
     * values are appended raw. Any exception, such as encoding a null linkUrl in the non-scheme
     * branch, is logged and "" is returned.
     */
    public static String getReportUrl(String baseUrl, String flowId, String complainScene, String complainSubScene, String linkUrl, String oppositeUserId, String complainContentIdList, boolean encoding) {
        String urlStr = "";
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(baseUrl);
            sb.append("flowId=").append(flowId);
            sb.append("&complainScene=").append(complainScene);
            sb.append("&complainSubScene=").append(complainSubScene);
            // For an in-app scheme link, only its nested "url" query parameter is encoded. When
            // that parameter is missing, the whole link is encoded instead.
            if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("alipays://platformapi/startapp?")) {
                Uri uri = Uri.parse(linkUrl);
                String tLinkUrl = uri.getQueryParameter("url");
                // Uri.getQueryParameter returns the decoded value, so the nested url is encoded
                // once here before it is appended.
                tLinkUrl = URLEncoder.encode(!TextUtils.isEmpty(tLinkUrl) ? tLinkUrl : linkUrl, "UTF-8");
                sb.append("&linkUrl=").append(!TextUtils.isEmpty(tLinkUrl) ? tLinkUrl : linkUrl);
            } else {
                linkUrl = URLEncoder.encode(linkUrl, "UTF-8");
                sb.append("&linkUrl=").append(linkUrl);
            }
            sb.append("&oppositeUserId=").append(oppositeUserId);
            sb.append("&complainContentIdList=").append(complainContentIdList);
            urlStr = sb.toString();
            // With encoding set, the whole URL, including the already encoded linkUrl, is encoded
            // again, so linkUrl ends up encoded twice.
            if (encoding) {
                urlStr = URLEncoder.encode(urlStr, "UTF-8");
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
        return urlStr;
    }

    /**
     * Getting Social Card User Id
     */
    public static String getSocialCardUserId(BaseCard card) {
        // Reads templateData.infoArea.id and returns "" (never null) when the card, its template
        // JSON or infoArea is missing; optString also yields "" for a missing id.
        String userId = "";
        if (card != null) {
            JSONObject cardTemplateData = card.getTemplateDataJsonObj();
            if (cardTemplateData != null) {
                JSONObject infoArea = cardTemplateData.optJSONObject("infoArea");
                if (infoArea != null) {
                    userId = infoArea.optString("id");
                }
            }
        }
        return userId;
    }

    /**
     * Parses the JSON string and copies each top-level key with its value turned into a string, so
     * nested objects or arrays arrive as their JSON text. For example, {"a":1,"b":"x"} puts a="1"
     * and b="x". Malformed JSON is logged and adds nothing, and an empty string or null map is
     * skipped.
     */
    public static void putBizLogMonitorValue(String bizLogMonitorJsonStr, Map logExtParamsMap) {
        if (!TextUtils.isEmpty(bizLogMonitorJsonStr) && logExtParamsMap != null) {
            try {
                JSONObject bizLogMonitorObj = new JSONObject(bizLogMonitorJsonStr);
                Iterator bizLogMonitorKeys = bizLogMonitorObj.keys();
                while (bizLogMonitorKeys != null && bizLogMonitorKeys.hasNext()) {
                    String key = String.valueOf(bizLogMonitorKeys.next());
                    logExtParamsMap.put(key, String.valueOf(bizLogMonitorObj.get(key)));
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }

    /**
     * Does the same copy as the Map overload, but adds each key as a Behavor ext param.
     */
    public static void putBizLogMonitorValue(String bizLogMonitorJsonStr, Behavor behavor) {
        if (!TextUtils.isEmpty(bizLogMonitorJsonStr) && behavor != null) {
            try {
                JSONObject bizLogMonitorObj = new JSONObject(bizLogMonitorJsonStr);
                Iterator bizLogMonitorKeys = bizLogMonitorObj.keys();
                while (bizLogMonitorKeys != null && bizLogMonitorKeys.hasNext()) {
                    String key = String.valueOf(bizLogMonitorKeys.next());
                    behavor.addExtParam(key, String.valueOf(bizLogMonitorObj.get(key)));
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }

    /**
     * Appends each key through LoggingUtils in the same form as the card entries; unlike the other
     * overloads it also skips a builder that is empty, not only one that is null.
     */
    public static void putBizLogMonitorValue(String bizLogMonitorJsonStr, StringBuilder sb) {
        if (!TextUtils.isEmpty(bizLogMonitorJsonStr) && !TextUtils.isEmpty(sb)) {
            try {
                JSONObject bizLogMonitorObj = new JSONObject(bizLogMonitorJsonStr);
                Iterator bizLogMonitorKeys = bizLogMonitorObj.keys();
                while (bizLogMonitorKeys != null && bizLogMonitorKeys.hasNext()) {
                    String key = String.valueOf(bizLogMonitorKeys.next());
                    LoggingUtils.convertExtParams2StringBuilder(sb, key, String.valueOf(bizLogMonitorObj.get(key)), true);
                }
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
    }

    /**
     * Reads the "bizLogMonitor" string from the template data; optString gives "" when it is
     * absent, which the string overload then skips.
     */
    public static void putBizLogMonitorValue(JSONObject templateData, Map logExtParamsMap) {
        if (templateData != null && logExtParamsMap != null) {
            String bizLogMonitorJsonStr = templateData.optString("bizLogMonitor");
            putBizLogMonitorValue(bizLogMonitorJsonStr, logExtParamsMap);
        }
    }

    /**
     * Behavor variant of the lookup above, used by eventLog and recommendEventLog.
     */
    public static void putBizLogMonitorValue(JSONObject templateData, Behavor log) {
        if (templateData != null && log != null) {
            String bizLogMonitorJsonStr = templateData.optString("bizLogMonitor");
            putBizLogMonitorValue(bizLogMonitorJsonStr, log);
        }
    }

    /**
     * StringBuilder variant, used by convertCard2StringBuilderForShowLog; the builder must already
     * hold entries or nothing is added.
     */
    public static void putBizLogMonitorValue(JSONObject templateData, StringBuilder sb) {
        if (templateData != null && !TextUtils.isEmpty(sb)) {
            String bizLogMonitorJsonStr = templateData.optString("bizLogMonitor");
            putBizLogMonitorValue(bizLogMonitorJsonStr, sb);
        }
    }

    /**
     * Sends a business error report under BIZ_NAME with the given subtype, code and extra params.
     */
    public static void reportBusinessError(String subType, String errorCode, Map extParams) {
        ErrorReporter.mtBizReport(SocialLogUtil.BIZ_NAME, subType, errorCode, extParams);
    }

    /**
     * Main page UI embedding (common card)
     * Click card on
     */
    public static void reportCommonCardClicked(BaseCard card, String clickAction) {
        // An empty click action only writes an info line, and no event is sent.
        if (TextUtils.isEmpty(clickAction)) {
            SocialLogger.info("cawd", "Lose parameters");
        } else {
            // Parses an &-separated key=value list. Each fragment is matched by substring, so a
            // key such as "contentIds" also matches "contentId", and a later match overwrites an
            // earlier one. Only the text between the first and second "=" is kept. For example,
            // "contentId=12&contentType=TEXT" gives id "12", type "TEXT" and source "".
            String[] list = clickAction.split("&");
            String id = "";
            String type = "";
            String source = "";
            for (int i = 0; list != null && i < list.length; i++) {
                String temp = list[i];
                if (temp.contains("contentId")) {
                    String[] s = temp.split("=");
                    if (s.length > 1) {
                        id = s[1];
                    }
                }
                if (temp.contains("contentType")) {
                    String[] s = temp.split("=");
                    if (s.length > 1) {
                        type = s[1];
                    }
                }
                if (temp.contains("contentSource")) {
                    String[] s = temp.split("=");
                    if (s.length > 1) {
                        source = s[1];
                    }
                }
            }
            // Sent as a click with the same fixed seed and user case that putListShowLog uses; the
            // card adds only its biz-monitor keys and DT_LOG_MONITOR.
            recommendEventLog(SocialLogUtil.KEY + SocialLogUtil.HOME_BIZTYPE,
                    SocialLogUtil.CLICK, SocialLogUtil.UID, id, type, source, card, null);
        }
    }

    /**
     * These are compile-time constants, so it does not matter that they are declared after the
     * methods that read them.
     */
    private static final String KEY = "MAINVIEW_CARD_ACTIVE_";
    private static final String CLICK = "click";
    private static final String UID = "UC-MVC-2";

    /**
     * Unlike the other event methods, this one sets its own behaviour pro and passes sPageId to
     * the logger instead of null. spmId, text and url go into the three numbered params rather
     * than into ext params.
     */
    public static void spmEvent(String tag, String spmId, String text, String url, String homeId, Map<String, String> bpaExt, String sPageId) {
        SocialLogger.debug("spm", "spm \u57CB\u70B9 " + tag + " | " + spmId + " | " + text + " | " + url);
        Behavor behavor = new Behavor();
        behavor.setSeedID(tag);
        //Spm only AlipayHome of BehaviourPro
        behavor.setBehaviourPro("ALIPAYHOME");
        //Card Only in the HomeId
        behavor.setEntityContentId(homeId);
        behavor.setParam1(spmId);
        behavor.setParam2(text);
        behavor.setParam3(url);
        // A null or empty extras map adds nothing.
        if (bpaExt != null && bpaExt.size() > 0) {
            for (String key : bpaExt.keySet()) {
                behavor.addExtParam(key, bpaExt.get(key));
            }
        }
        LoggerFactory.getBehavorLogger().event(sPageId, behavor);
    }
}
