package com.belrovia.wealth.financechart.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 *  K线监控
 */
public class ChartLogger {
    private static final String BIZ_CODE = "AFWStock";
    /**
     * K线图 error 日志
     */
    public static void error(String tag,String logText) {
        // Every chart log tag gets the "chart " prefix, so chart logs can be filtered together.
        LoggerFactory.getTraceLogger().error("chart "+tag, logText);
    }
    public static void error(String tag,String logText,Throwable tr) {
        LoggerFactory.getTraceLogger().error("chart "+tag, logText, tr);
    }


    /**
     * K线图 info 日志
     */
    public static void info(String tag,String logText) {
        LoggerFactory.getTraceLogger().info("chart "+tag, logText);
    }

    /**
     * K线图 warn 日志
     */
    public static void warn(String tag,String logText) {
        LoggerFactory.getTraceLogger().warn("chart "+tag, logText);
    }


    public static void warn(String tag,String logText,Throwable tr) {
        LoggerFactory.getTraceLogger().warn("chart "+tag, logText,tr);
    }

    public static void logBehave(String seedID,String name) {
        logBehave(seedID,name,null,null);
    }

    public static void logBehave(String seedID,String name,String param) {
        logBehave(seedID,name,param,null);
    }

    // the business code, seed ID, name and parameters are recorded
    public static void logBehave(String seedID,String name,String param,String extparam) {
        // Each call sends one event that carries BIZ_CODE, the seed ID, name and parameters.
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro(BIZ_CODE);
        behavor.setSeedID(seedID);
        behavor.setParam1(name);
        behavor.setParam2(param);
        behavor.setParam3(extparam);
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }
}
