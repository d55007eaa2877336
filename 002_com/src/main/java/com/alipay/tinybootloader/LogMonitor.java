/*
 * Builds and sends behaviour-log events for the boot path. Each event carries the PERFORMANCE
 * seed, the internal app id and the TINYAPP business name, with the real app id in param1 and the
 * event code in param2. reportBegin sends EVENT_START, and reportEnd sends a given event with an
 * error code and message. reportH5StartCost sends EVENT_FIRST_START_H5 with every supplied timing
 * pair. Each report also writes a debug trace line.
 */
package com.alipay.tinybootloader;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Iterator;
import java.util.Map;

/**
 * 监控日志
 *
 */
public class LogMonitor {

    public static final String BIZ_NAME = "TINYAPP";
    public static final String INTERNAL_TINY_ID = "20001075";

    /**
     * Event codes go into param2; the ERROR_CODE_* values below go into the errCode ext param of
     * reportEnd.
     */
    public static final int EVENT_FALLBACK = 13;
    public static final int EVENT_START = 14;
    public static final int EVENT_RUNTIME_EXCEPTION = 15;
    public static final int EVENT_FIRST_START_H5 = 17;

    public static final int ERROR_CODE_FORCE_FALLBACK = 9;
    public static final int ERROR_CODE_TINY_SERVICE = 7;
    public static final int ERROR_CODE_TINY_APPLICATION = 8;
    public static final int ERROR_CODE_EXCEPTION = 10;
    public static final int ERROR_CODE_FIND_SERVICE_FAIL = 11;

    /**
     * Common header for reportBegin and reportEnd; the action is stringified, so
     * EVENT_RUNTIME_EXCEPTION becomes "15".
     */
    private static Behavor createBehavor(String appId, int action) {

        // for internal use
        Behavor behavorInternal = new Behavor();
        behavorInternal.setSeedID("PERFORMANCE");
        behavorInternal.setAppID(INTERNAL_TINY_ID);
        behavorInternal.setBehaviourPro(BIZ_NAME);
        behavorInternal.setParam1(appId);
        behavorInternal.setParam2(String.valueOf(action));

        return behavorInternal;
    }

    public static void reportBegin(String appId) {

        // do internal report
        Behavor behaver = createBehavor(appId, EVENT_START);
        LoggerFactory.getBehavorLogger().event(null, behaver);

        LoggerFactory.getTraceLogger().debug(Const.TAG, "reportBegin appId = " + appId);
    }

    /**
     * errorCode is converted with String.valueOf and stored as errCode; errorMessage is stored
     * under logDesc as given.
     */
    public static void reportEnd(String appId, int action, int errorCode, String errorMessage) {

        // do internal report
        Behavor behaver = createBehavor(appId, action);
        behaver.addExtParam("errCode", String.valueOf(errorCode));
        behaver.addExtParam("logDesc", errorMessage);

        LoggerFactory.getBehavorLogger().event(null, behaver);

        LoggerFactory.getTraceLogger().debug(Const.TAG, "reportEnd appId = " + appId + " event = "
                + action + " errorCode = " + errorCode + "  errorMessage = " + errorMessage);
    }

    public static void reportH5StartCost(String appId, Map params) {
        // A null or empty map sends no event at all.
        if (params == null || params.keySet().size() == 0) {
            return;
        }

        // do internal report
        Behavor behavorInternal = new Behavor();
        behavorInternal.setSeedID("PERFORMANCE");
        behavorInternal.setAppID(INTERNAL_TINY_ID);
        behavorInternal.setBehaviourPro(BIZ_NAME);
        behavorInternal.setParam1(appId);
        behavorInternal.setParam2(String.valueOf(EVENT_FIRST_START_H5));
        // Each key and value is cast to String, so a map holding other types throws
        // ClassCastException in this loop.
        Iterator i = params.keySet().iterator();
        while (i.hasNext()) {
            String key = (String) i.next();
            String value = (String) params.get(key);
            behavorInternal.addExtParam(key, value);
        }

        // launch_cost is copied again under the key time; when it is absent, get returns null and
        // that null is what is passed as time.
        String time = (String) params.get("launch_cost");
        behavorInternal.addExtParam("time", time);

        LoggerFactory.getBehavorLogger().event(null, behavorInternal);

        LoggerFactory.getTraceLogger().debug(Const.TAG, "reportH5StartCost appId = " + appId + " time = " + behavorInternal.getExtParams().get("time") + " " + behavorInternal.getExtParams().toString());
    }
}
