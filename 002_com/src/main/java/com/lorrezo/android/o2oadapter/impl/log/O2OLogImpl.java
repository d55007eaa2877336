/*
 * Logging implementation registered in O2OAdapterManager for O2OLog: each level method passes its
 * arguments straight to the trace logger from LoggerFactory, fetched anew on each call, while
 * onUserBehaviorFeedback builds a Behavor record from its arguments and picks the behavior-logger
 * call from the view-point name.
 */
package com.lorrezo.android.o2oadapter.impl.log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.Iterator;
import java.util.Map;

/**
 * 日志实现类
 */
public class O2OLogImpl extends O2OLog {

    public O2OLogImpl() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void printInfo(String tag, String name) {
        // printInfo and printError both go to the trace logger's print; they differ only in
        // passing a message or a Throwable.
        LoggerFactory.getTraceLogger().print(tag,name);
    }

    @Override
    public void printError(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().print(tag,e);
    }

    @Override
    public void printStackTraceAndMore(Throwable e) {
        // Callers supply no tag here, so every stack trace is logged under the fixed tag
        // StackTrace.
        LoggerFactory.getTraceLogger().error("StackTrace", e);
    }

    @Override
    public void debug(String tag, String content) {
        LoggerFactory.getTraceLogger().debug(tag,content);
    }

    @Override
    public void info(String tag, String content) {
        LoggerFactory.getTraceLogger().info(tag,content);
    }

    @Override
    public void warn(String tag, String content) {
        LoggerFactory.getTraceLogger().warn(tag,content);
    }

    @Override
    public void warn(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().warn(tag,e);
    }

    @Override
    public void error(String tag, String content) {
        LoggerFactory.getTraceLogger().error(tag,content);
    }

    @Override
    public void error(String tag, Throwable e) {
        LoggerFactory.getTraceLogger().error(tag,e);
    }

    @Override
    public void error(String tag, String message, Throwable e) {
        LoggerFactory.getTraceLogger().error(tag,message,e);
    }

    @Override
    public void verbose(String tag, String content) {
        LoggerFactory.getTraceLogger().verbose(tag,content);
    }

    @Override
    public String getExceptionMsg(Throwable e) {
        return LogCatLog.getExceptionMsg(e);
    }

    @Override
    public void onUserBehaviorFeedback(String param1, String param2, String param3, Map paramsMap, String viewPointString) {
        Behavor behavor = new Behavor();
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        // The view-point name serves both as the record's seed ID and, below, as the key that
        // picks the logger call.
        behavor.setSeedID(viewPointString);
        // A null extra-parameter map is skipped; otherwise every entry is copied onto the record
        // as an extension parameter, read as a String key and value.
        if(paramsMap != null) {
            Iterator<Map.Entry<String, String>> entries = paramsMap.entrySet().iterator();
            while(entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                behavor.addExtParam(entry.getKey(), entry.getValue());
            }
        }
        // Names match case-insensitively: "adshow" goes to openPage, while "AdClick" and "AdClose"
        // both go to click. Any other name, including null, since equalsIgnoreCase(null) is false,
        // only logs a warning and the built record is dropped.
        if("AdClick".equalsIgnoreCase(viewPointString)){
            LoggerFactory.getBehavorLogger().click(behavor);
        } else if("AdShow".equalsIgnoreCase(viewPointString)){
            LoggerFactory.getBehavorLogger().openPage(behavor);
        } else if("AdClose".equalsIgnoreCase(viewPointString)){
            LoggerFactory.getBehavorLogger().click(behavor);
        } else {
            LoggerFactory.getTraceLogger().warn("MerchantAdvertisement", "Not supportive behaior:" + viewPointString);
        }
    }
}
