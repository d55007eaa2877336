/*
 * Callbacks that log and report bridge events by event name and target id.
 */
package com.alipay.jsbridge.bridge;

public interface ILogger {
    void log(int type, String event, String targetId, Throwable throwable);

    void reportFail(String event, String targetId);

    void reportSuccess();

    void reportContent(String targetId);
}
