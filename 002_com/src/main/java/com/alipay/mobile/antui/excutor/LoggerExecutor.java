package com.alipay.mobile.antui.excutor;

/**
 * The log that antui widgets write to, supplied by the host app through AntUIExecutorManager.
 */
public interface LoggerExecutor {
    void debug(String className, String content);

    void info(String className, String content);

    void error(String className, String content);

    void eventBehavor(String type, String tag);

    void mtBizReport(String bizType, String content);
}
