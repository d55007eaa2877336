/*
 * Static helpers that build a Behavor record from their arguments and pass it to the platform
 * behaviour logger, plus two that send a key business trace to the monitor logger. The login,
 * exception and performance writers fix the product to AliLogin at level 2 with a fixed user case.
 * The writeUpdateBehaviorLog overloads default to AccountSecurity at level 1 unless the caller
 * passes product and level, and each also writes a trace line. No state is kept between calls, so
 * they may be called in any order.
 */
package com.alipay.mobile.security.securitycommon;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 日志工具类
 */
public class LoggerUtils {
    /**
     * Tag for the trace lines that the behaviour and monitor writers emit.
     */
    private static final String TAG = "LoggerUtils";

    /**
     * 登录痕迹行为日志记录
     */
    public static void writeLoginLog(String param1) {
        // Only param1 varies, and seed and user case are fixed, so every call is logged under the
        // same login-trace seed.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("UC-ZHAQ-56");
        behavor.setSeedID("loginTrace");
        behavor.setParam1(param1);

        LoggerFactory.getBehavorLogger().event("event", behavor);
    }


    /**
     * 异常日志
     */
    public static void writeExceptionLog(String seedId,HashMap map) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("AS-EXCEPTION-161206-01");
        behavor.setSeedID(seedId);
        // A null map is skipped; otherwise all of its entries are added to the record's extra
        // parameters.
        if(map != null) {
            behavor.getExtParams().putAll(map);
        }

        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * 性能日志
     */
    public static void writePerformanceLog(String seedId,HashMap map) {
        // Same shape as the exception writer; only the user case differs, so the two kinds are
        // told apart by it and by the seed passed in.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AliLogin");
        behavor.setLoggerLevel(2);
        behavor.setUserCaseID("AS-PERFORMANCE-161206-01");
        behavor.setSeedID(seedId);
        if(map != null) {
            behavor.getExtParams().putAll(map);
        }

        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * 写行为日志
     */
    public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1) {
        // Fixed product at level 1, unlike the AliLogin writers above, which log at level 2.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(1);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);

        // A null behaviorId is logged with an empty event name instead of throwing.
        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        // The trace line records ids and user case only; param1 reaches only the behaviour event.
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }
    /**
     * 写行为日志
     */
    public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1,String param2) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(1);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        // Same as the previous overload, with param2 added.
        behavor.setParam2(param2);

        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }

    /**
     * 写行为日志
     */
    public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1, String extParameKey, String extParamValue) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(1);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        // Exactly one extra key/value pair is attached, as given.
        behavor.addExtParam(extParameKey, extParamValue);

        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }

    /**
     * 写行为日志参数扩展
     */
    public static void writeUpdateBehaviorLog(UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1, Map extMap) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(1);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);

        // Null or empty maps add nothing; otherwise each non-null entry becomes one extra
        // parameter, e.g. {a=1, b=2} adds a=1 and b=2.
        if(null != extMap && extMap.size() > 0) {
            Set<Map.Entry<String,String>> entrys = extMap.entrySet();
            if(null != entrys) {
                Iterator it = entrys.iterator();
                if(null != it) {
                    for(;it.hasNext();)
                    {
                        Map.Entry<String,String> ent = (Map.Entry<String,String>)it.next();
                        if(null != ent) {
                            behavor.addExtParam(ent.getKey(), ent.getValue());
                        }
                    }
                }
            }
        }

        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }

    /**
     * 记录行为日志
     */
    public static void writeUpdateBehaviorLog(String behaviourPro, int loggerLevel, UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1) {
        // The caller chooses product and level here, for events outside the AccountSecurity
        // defaults.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(behaviourPro);
        behavor.setLoggerLevel(loggerLevel);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);

        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }

    /**
     * 写行为日志（含扩展参数）
     */
    public static void writeUpdateBehaviorLog(String behaviourPro, int loggerLevel, UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1, String extParameKey, String extParamValue) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(behaviourPro);
        behavor.setLoggerLevel(loggerLevel);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        behavor.addExtParam(extParameKey, extParamValue);

        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }

    /**
     * 写行为日志
     */
    public static void writeUpdateBehaviorLog(String behaviourPro, int loggerLevel, UserBehaviorIdEnum behaviorId, String seedId, String userCase, String param1, String viewId,String extParameKey, String extParamValue) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(behaviourPro);
        behavor.setLoggerLevel(loggerLevel);
        behavor.setSeedID(seedId);
        behavor.setUserCaseID(userCase);
        behavor.setParam1(param1);
        // Adds a view id on top of the fields that the previous overload sets.
        behavor.setViewID(viewId);
        behavor.addExtParam(extParameKey, extParamValue);

        LoggerFactory.getBehavorLogger().event(behaviorId == null ? "" : behaviorId.getDes(), behavor);
        LoggerFactory.getTraceLogger().info(TAG, "wirteBehaviorLog behaviorId=" + behaviorId + "-seedId=" + seedId + "-userCase=" + userCase);
    }

    /**
     * 写监控日志
     */
    public static void writeUpdateMonitorLog(String bizName, String subName, String bizCode, String key, String value) {
        // Wraps the single pair in a new map so it can use the same keyBizTrace call as the map
        // overload.
        Map params = new HashMap();
        params.put(key, value);

        LoggerFactory.getMonitorLogger().keyBizTrace(bizName, subName, bizCode, params);
        LoggerFactory.getTraceLogger().info(TAG, "keyBizTrace bizName=" + bizName + " subName=" + subName + " bizCode=" + bizCode + " key,value=" + key + "," + value);
    }

    /**
     * 写监控日志
     */
    public static void writeUpdateMonitorLog(String bizName, String subName, String bizCode, Map params) {
        LoggerFactory.getMonitorLogger().keyBizTrace(bizName, subName, bizCode, params);
        // Unlike the single-pair overload, this trace line leaves out the parameters.
        LoggerFactory.getTraceLogger().info(TAG, "keyBizTrace bizName=" + bizName + " subName=" + subName + " bizCode=" + bizCode);
    }
}
