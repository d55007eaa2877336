/*
 * Routes a card click to its target and then records it. jump sends paths starting with "http" to
 * an app started from the top running app's context, with a Bundle from getClickBundle. All other
 * paths go to SchemeService as a URI from getClickPath. Both carry the card's bizLogMonitor and
 * dtLogMonitor values, the caller's extra params and the report and favorites flags. After
 * navigating, jump writes a click log and sends ad click feedback for the card; any exception is
 * logged, not thrown.
 */
package com.alipay.mobile.socialcardwidget.cardrouter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.common.logging.api.utils.LoggingUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.businesscard.utils.CommonUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BaseCardRouter {

    /**
     * Same as the three-argument jump with no extra params.
     */
    public static void jump(BaseCard card, String path) {
        jump(card, path, null);
    }

    public static void jump(BaseCard card, String path, Map outParams) {
        try {
            SocialLogger.info("cawd", "BaseCardRouter path: " + path);
            // An empty or null path returns before any navigation, click logging or ad feedback.
            if (TextUtils.isEmpty(path)) {
                return;
            }

            MicroApplicationContext microApplicationContext = AlipayApplication
                    .getInstance().getMicroApplicationContext();

            // http链接通过startApp打开，其他通过SchemeService处理
            if (path.startsWith("http")) {
                // The prefix test also matches "https"; the url and its extras travel in the
                // bundle instead of being appended to the path.
                Bundle bundle = getClickBundle(card, path, outParams);
                // The app is started through the context of the currently top running app rather
                // than through the root context obtained above.
                MicroApplicationContext microAppCtxTop = AlipayApplication
                        .getInstance().getMicroApplicationContext()
                        .findTopRunningApp().getMicroApplicationContext();
                microAppCtxTop.startApp(null, "20000067", bundle);

            } else {
                // If no SchemeService is found, the path is not opened, but the click log and ad
                // feedback below still run.
                SchemeService schemeService = (SchemeService) microApplicationContext
                        .findServiceByInterface(SchemeService.class.getName());
                if (null != schemeService) {
                    schemeService.process(Uri.parse(getClickPath(card, path, outParams)));
                }
            }

            // TextUtils.equals treats a null mPageSource as not "home", so such cards take the
            // common click report branch.
            if (null != card && TextUtils.equals(card.mPageSource, "home")) {
                // For old cards the spm id is set first, before processed data 102 is read and
                // passed as the event's spm.
                if (CommonUtil.isOldCard(card)) {
                    SocialLogUtil.setSpmId4OldCard(card);
                }
                String cardSpm = (String) card.getProcessedData(102);
                SocialLogUtil.spmEvent(cardSpm, null, null, null, card.traceId,
                    buildClickLogParams(card, path), "clicked");
            } else {// 其他页面的点击日志处理
                if (null != card) {
                    SocialLogUtil.reportCommonCardClicked(card, path);
                }
            }

            // 对卡片打点广告反馈
            if (null == card) {
                return;
            }
            MicroApplicationContext microApplicationContext2 = AlipayApplication
                    .getInstance().getMicroApplicationContext();
            AdvertisementService adService = (AdvertisementService) microApplicationContext2
                    .getExtServiceByInterface(AdvertisementService.class.getName());
            // Exceptions while building or sending the feedback are caught here; navigation and
            // click logging have already finished by this point.
            try {
                JSONObject jsonObject = card.getTemplateDataJsonObj();
                // optString gives "" when the key is absent, so the map always holds a
                // "dtlogMonitor" entry.
                String dtLogMonitorStr = jsonObject.optString("dtLogMonitor");
                Map<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("spaceCode", "CDP_CARD");
                paramMap.put("behavior", "AdClick");
                paramMap.put("dtlogMonitor", dtLogMonitorStr);
                adService.feedbackForGT(paramMap, null);
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    /**
     * 附加埋点参数及外部参数到bundle
     */
    public static Bundle getClickBundle(BaseCard card, String url, Map outExtParam) {
        // A null url yields an empty bundle, with no flags, monitor params or extras.
        Bundle bundle = new Bundle();
        if (null == url) {
            return bundle;
        }
        bundle.putString("url", url);
        bundle.putString("showReportBtn", "YES");
        bundle.putString("showFavorites", "YES");

        if (null != card) {
            try {// 附加埋点参数
                JSONObject templateDataJsonObj = card.getTemplateDataJsonObj();
                String bizLogMonitor = templateDataJsonObj.optString("bizLogMonitor");
                String dtLogMonitor = templateDataJsonObj.optString("dtLogMonitor");
                Map<String, String> customParams = new HashMap<String, String>(2);
                // Both keys are always present in the customParams JSON; a missing value becomes
                // an empty string.
                customParams.put("dtLogMonitor", TextUtils.isEmpty(dtLogMonitor) ? "" : dtLogMonitor);
                customParams.put("bizLogMonitor", TextUtils.isEmpty(bizLogMonitor) ? "" : bizLogMonitor);

                String htmlCustomParams = JSON.toJSONString(customParams);
                // Values are URL-encoded as UTF-8. If anything here throws, the bundle still keeps
                // the url and both flags.
                bundle.putString("customParams", URLEncoder.encode(htmlCustomParams, "UTF-8"));
                bundle.putString("_bizLogMonitor", URLEncoder.encode(bizLogMonitor, "UTF-8"));
                bundle.putString("_dtLogMonitor", URLEncoder.encode(dtLogMonitor, "UTF-8"));

            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
        }
        // With no extras the bundle holds only the url, the flags and any monitor params.
        if (null == outExtParam || outExtParam.isEmpty()) {
            return bundle;
        }
        Iterator<String> keySetIterator = outExtParam.keySet().iterator();
        while (keySetIterator.hasNext()) {
            String key = keySetIterator.next();
            // Each value is cast to String. Extras are put last, so an extra named "url" or
            // "showReportBtn" replaces the value set above.
            String value = (String) outExtParam.get(key);
            bundle.putString(key, value);
        }

        return bundle;
    }

    /**
     * 附加埋点参数及外部参数到path后面
     */
    public static String getClickPath(BaseCard card, String path, Map outExtParam) {
        String processedPath = path;
        // An empty path is returned as is, so null stays null.
        if (TextUtils.isEmpty(processedPath)) {
            return path;
        }
        if (null != card) {
            // Monitor params are appended only when a card is given.
            processedPath = appendMonitorParams(card, path);
        }

        if (null == outExtParam || outExtParam.isEmpty()) {
            return processedPath + "&showReportBtn=YES&showFavorites=YES";
        }
        Iterator<String> keySetIterator = outExtParam.keySet().iterator();
        while (keySetIterator.hasNext()) {
            String key = keySetIterator.next();
            String value = (String) outExtParam.get(key);
            // Extras are appended raw, in map iteration order, without the URL encoding the
            // monitor params get.
            processedPath += "&" + key + "=" + value;
        }

        return processedPath + "&showReportBtn=YES&showFavorites=YES";
    }

    /**
     * Appends _bizLogMonitor, _dtLogMonitor and customParams as URL-encoded query pairs; for
     * example, a bizLogMonitor of "a b" adds "&_bizLogMonitor=a+b". Because the path is extended
     * step by step, an exception part way keeps the pairs already added.
     */
    private static String appendMonitorParams(BaseCard card, String url) {
        String processedPath = url;
        try {// 附加埋点参数
            JSONObject templateDataJsonObj = card.getTemplateDataJsonObj();
            String bizLogMonitor = templateDataJsonObj.optString("bizLogMonitor");
            String dtLogMonitor = templateDataJsonObj.optString("dtLogMonitor");

            Map<String, String> customParams = new HashMap<String, String>(2);
            customParams.put("dtLogMonitor", TextUtils.isEmpty(dtLogMonitor) ? "" : dtLogMonitor);
            customParams.put("bizLogMonitor", TextUtils.isEmpty(bizLogMonitor) ? "" : bizLogMonitor);

            String customParamsStr = JSON.toJSONString(customParams);
            processedPath += "&_bizLogMonitor=" + URLEncoder.encode(bizLogMonitor, "UTF-8");
            processedPath += "&_dtLogMonitor=" + URLEncoder.encode(dtLogMonitor, "UTF-8");
            processedPath += "&customParams=" + URLEncoder.encode(customParamsStr, "UTF-8");
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
        return processedPath;
    }

    /**
     * Reports a common card click for the path without navigating and regardless of the card's
     * page source.
     */
    public static void addClickEventLog(BaseCard card, String path) {
        SocialLogger.info("cawd", "BaseCardRouter addClickEventLog path : " + path);
        SocialLogUtil.reportCommonCardClicked(card, path);
    }

    /**
     * 构建点击相关参数
     */
    private static Map buildClickLogParams(BaseCard card, String path) {
        // Builds the map passed to spmEvent: template id, feed id, category code, the content ids
        // parsed from the path, and one entry keyed by cardId that holds the packed spm data
        // string.
        if (card == null) {
            return null;
        }
        Map<String, String> clickSpmParams = new HashMap<String, String>();
        String tid = "hc_default_template";
        // Cards that fail isMistValid are logged with the fixed template id "hc_default_template".
        if (card.isMistValid()) {
            tid = card.getTemplateId();
        }
        clickSpmParams.put("templateid", tid);
        clickSpmParams.put("feedId", card.cardId);
        clickSpmParams.put("categoryCode", card.categoryCode);

        StringBuilder spmData = new StringBuilder();
        if (!TextUtils.isEmpty(path)) {
            String contentId = "";
            String contentType = "";
            String contentSource = "";
            try {
                // getQueryParameter returns null for an absent parameter, so these entries may be
                // null. An exception, for example from a URI without a query part, leaves the
                // remaining values as "".
                Uri uri = Uri.parse(path);
                contentId = uri.getQueryParameter("contentId");
                contentType = uri.getQueryParameter("contentType");
                contentSource = uri.getQueryParameter("contentSource");
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
            clickSpmParams.put("contentId", contentId);
            clickSpmParams.put("contentType", contentType);
            clickSpmParams.put("contentSource", contentSource);

            // CONTENT_IDS is added with false and every later entry with true.
            LoggingUtils.convertExtParams2StringBuilder(spmData, "CONTENT_IDS",
                contentId, false);
            LoggingUtils.convertExtParams2StringBuilder(spmData, "CONTENT_TYPES",
                contentType, true);
            LoggingUtils.convertExtParams2StringBuilder(spmData, "CONTENT_SOURCES",
                contentSource, true);

            LoggingUtils.convertExtParams2StringBuilder(spmData, "ACTION_CODE", "click", true);

        }

        // 卡片监控字段的处理
        JSONObject jsonObject = card.getTemplateDataJsonObj();
        // Monitor fields are added even when the path is empty; bizLogMonitor goes through
        // SocialLogUtil only when it is non-empty.
        if (null != jsonObject) {
            // 卡片点击埋点，添加dt_log_monitor
            LoggingUtils.convertExtParams2StringBuilder(spmData, "DT_LOG_MONITOR",
                jsonObject.optString("dtLogMonitor"), true);
            // 卡片点击埋点，添加biz_log_monitor
            String clickLogMonitor = jsonObject.optString("bizLogMonitor");
            if (!TextUtils.isEmpty(clickLogMonitor)) {
                SocialLogUtil.putBizLogMonitorValue(clickLogMonitor, spmData);
            }
        }

        // The packed spm data sits under the card's own id, beside the fixed keys.
        clickSpmParams.put(card.cardId, spmData.toString());

        return clickSpmParams;
    }
}
