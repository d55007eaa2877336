package com.alipay.mobile.common.logging.helper;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Turns a user's bug report into a key-business record: the report's message with the client's
 * status, written through the monitor logger so that it goes up with the next upload.
 */
public class BugReportAnalyzer {

    private static BugReportAnalyzer instance;

    public static synchronized BugReportAnalyzer getInstance() {
        if (instance == null) {
            instance = new BugReportAnalyzer();
        }
        return instance;
    }

    public void analyze(Object params) {
        String msg = params == null ? "" : String.valueOf(params);
        LogContext logContext = LoggerFactory.getLogContext();
        LoggerFactory.getMonitorLogger().keyBizTrace("bugReport", logContext.getClientStatus(true, false, msg), msg, null);
    }
}
