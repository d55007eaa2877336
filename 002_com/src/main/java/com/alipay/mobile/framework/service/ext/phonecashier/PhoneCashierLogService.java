package com.alipay.mobile.framework.service.ext.phonecashier;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The cashier's statistics log: counts, performance entries and errors, each under a type and a code.
 */
public abstract class PhoneCashierLogService extends ExternalService {
    public abstract void submit(String tag, LogInfo... logInfos);

    public abstract void submitCount(String type, String code, String content);

    public abstract void submitError(String type, String code, String content);

    public abstract void submitError(String type, String code, Throwable throwable);

    public abstract void submitPref(String type, String code, String content);

    /** One entry of a submit: its kind, type, code and message. */
    public static class LogInfo {
        public LogType mLogType;
        public String mType;
        public String mCode;
        public String mMsg;
    }

    public enum LogType {
        COUNT,
        PREF,
        EX
    }
}
