/*
 * Logging callbacks the agent uses for debug, info and error messages.
 */
package com.alipay.cube.core;

/**
 * Output log

 */
public interface ILogger {
    void debug(String log);
    void info(String log);
    void error(String log, Throwable throwable);
    void error(String log);
}
