/*
 * Default ILogger the agent starts with; every method is empty, so output appears only after
 * setLogger installs another implementation.
 */
package com.alipay.cube.core;

/**
 * Default logger that prints nothing
 * 
 */
public class Logger implements ILogger{

    private static final String TAG = "cube";

    @Override
    public void debug(String log) {
    }

    @Override
    public void info(String log) {
    }

    @Override
    public void error(String log, Throwable throwable) {
    }

    @Override
    public void error(String log) {
    }
}
