/*
 * Adapts the cube agent's ILogger to the app trace logger, forwarding debug, info and error
 * messages (with or without a Throwable) under the fixed tag "cube".
 */
package com.alipay.mobile.cube;

import com.alipay.cube.core.ILogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Package-private; CubeAgentInitializer passes an instance to CubeAgent.setLogger.
 */
final class CubeLogger implements ILogger {
    @Override
    public final void debug(String msg) {
        LoggerFactory.getTraceLogger().debug("cube", msg);
    }

    @Override
    public final void info(String msg) {
        LoggerFactory.getTraceLogger().info("cube", msg);
    }

    @Override
    public final void error(String msg) {
        LoggerFactory.getTraceLogger().error("cube", msg);
    }

    @Override
    public final void error(String msg, Throwable e) {
        LoggerFactory.getTraceLogger().error("cube", msg, e);
    }

}
