/*
 * Routes the AntUI logging interface onto LoggerFactory. Trace levels go to the trace logger,
 * behaviour events to the behavior logger, and business reports to the monitor logger under the
 * fixed "AntUILogger" name.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.antui.excutor.LoggerExecutor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class LoggerExecutorImp implements LoggerExecutor{
    @Override
    public void debug(String className, String content) {
        LoggerFactory.getTraceLogger().debug(className, content);
    }

    @Override
    public void error(String className, String content) {
        LoggerFactory.getTraceLogger().error(className, content);
    }

    @Override
    public void eventBehavor(final String type, final String tag) {
        // Each event builds a fresh Behavor record tagged with the "beehive" product. The type
        // becomes the user case ID and the tag the seed ID, so eventBehavor("click", "btn") logs
        // seed "btn" under case "click".
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("beehive");
        behavor.setUserCaseID(type);
        behavor.setSeedID(tag);// tag表示埋点的key
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    @Override
    public void info(String className, String content) {
        LoggerFactory.getTraceLogger().info(className, content);
    }

    @Override
    public void mtBizReport(String bizType, String content) {
        LoggerFactory.getMonitorLogger().mtBizReport("AntUILogger", bizType, content, null);
    }
}
