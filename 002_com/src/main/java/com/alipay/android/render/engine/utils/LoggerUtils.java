/*
 * Wraps the platform trace, behaviour and monitor loggers for this module. Each trace line gets a
 * bracketed tag built from the settable prefix, the fixed name CardTempLate and the caller's tag,
 * and its message optionally gets the settable log tag in front. Both prefix and log tag are
 * static, so they are shared by every caller until set again. Behaviour events record show or
 * click marks and template use under fixed case ids, and business errors are both traced and sent
 * to monitoring. It also reduces tracking fields in a map to a single query parameter.
 */
package com.alipay.android.render.engine.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

public class LoggerUtils {
    /**
     * Shared by all callers; until it is set, buildLogTag writes it as the text null.
     */
    private static String logPrefix;
    /**
     * Put in front of message text by applyLogTag; it is ignored while null or empty.
     */
    private static String logTag;

    public static void setLogPrefix(String logPrefix) {
        LoggerUtils.logPrefix = logPrefix;
    }

    /**
     * 调试信息
     * @param tag
     * @param message
     */
    public static void logDebug(String tag, String message) {
        LoggerFactory.getTraceLogger().debug(buildLogTag("CardTempLate", tag), applyLogTag(message));
    }

    /**
     * isExp true records SHOW and false records CLICKED, with seedParams as the first parameter.
     */
    public static void logFortuneEvent(String seedId, String seedParams, boolean isExp) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("FORTUNEEVENT");
        behavor.setUserCaseID("UC-FORTUNEHOME_Marks");
        behavor.setAppID("20001688");
        behavor.setSeedID(seedId);
        behavor.setParam1(seedParams);
        behavor.setParam2(isExp ? "SHOW" : "CLICKED");
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * With prefix P and caller tag Net this gives [P,CardTempLate,Net].
     */
    private static String buildLogTag(String tag1, String tag2) {
        return new StringBuilder().append("[").append(logPrefix).append(",").append(tag1).append(",").append(tag2).append("]").toString();
    }

    /**
     * 错误信息
     * @param tag1
     * @param throwable
     */
    public static void logError(String tag1, Throwable throwable) {
        // Unlike the message methods, no log tag is applied here, because only the throwable is
        // logged.
        LoggerFactory.getTraceLogger().error(buildLogTag("CardTempLate", tag1), throwable);
    }

    /**
     * Only an scm or mtr_abtest value that has & after its first character is rewritten, to the
     * value of queryParamKay inside it. If that key is absent, the entry is left as it was. For
     * example, scm "a=1&k=2" with key k becomes "2".
     */
    public static void replaceTrackingParams(Map trackMap, String queryParamKay) {
        if (trackMap != null) {
            String scm = (String) trackMap.get("scm");
            if (!TextUtils.isEmpty(scm) && scm.indexOf("&") > 0) {
                scm = ToolsUtils.getQueryParamValue(scm, queryParamKay);
                if (scm != null) {
                    trackMap.put("scm", scm);
                }
            }
            String spread = (String) trackMap.get("mtr_abtest");
            if (!TextUtils.isEmpty(spread) && spread.indexOf("&") > 0) {
                spread = ToolsUtils.getQueryParamValue(spread, queryParamKay);
                if (spread != null) {
                    trackMap.put("mtr_abtest", spread);
                }
            }
        }
    }

    /**
     * 设置日志消息前缀
     * @param logTag
     */
    public static void setLogTag(String logTag) {
        LoggerUtils.logTag = logTag;
    }

    /**
     * 普通信息
     * @param tag
     * @param message
     */
    public static void logInfo(String tag, String message) {
        LoggerFactory.getTraceLogger().info(buildLogTag("CardTempLate", tag), applyLogTag(message));
    }

    /**
     * For log tag T and message m this gives [T]m.
     */
    private static String applyLogTag(String message) {
        if (TextUtils.isEmpty(logTag)) {
            return message;
        }
        return "[" + logTag + "]" + message;
    }

    /**
     * tag: 模块名, message :详细信息
     *
     * @param tag
     * @param message
     */
    public static void logErrorMessage(String tag, String message) {
        LoggerFactory.getTraceLogger().error(buildLogTag("CardTempLate", tag), applyLogTag(message));
    }

    /**
     * 警告信息
     * @param tag
     * @param message
     */
    public static void logWarn(String tag, String message) {
        LoggerFactory.getTraceLogger().warn(buildLogTag("CardTempLate", tag), applyLogTag(message));
    }

    /**
     * 记录错误并上报业务监控
     * @param biztype
     * @param bizInfos
     */
    public static void reportBizError(String biztype, String bizInfos) {
        // Traces the error first, then passes biztype and bizInfos to the monitor report under the
        // fixed name BIZ_FORTUNEHOME.
        logErrorMessage(biztype, bizInfos);
        LoggerFactory.getMonitorLogger().mtBizReport("BIZ_FORTUNEHOME", biztype, bizInfos, null);
    }



    /**
     * 统计事件
     * @param templateId
     */
    public static void logBirdNestEvent(String templateId, String seedId) {
        // Same event shape as logFortuneEvent, except that the template id goes in as an extra
        // parameter instead of the param fields.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("FORTUNEEVENT");
        behavor.setUserCaseID("UC-FORTUNEHOME_BirdNest");
        behavor.setAppID("20001688");
        behavor.setSeedID(seedId);
        behavor.addExtParam("templateId", templateId);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

}
