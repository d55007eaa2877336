package com.alipay.mobile.framework.service.ext.logagent;

/**
 * One log record handed to AlipayLogAgentService.writeLog.
 */
public class AgentLogInfo {
}
