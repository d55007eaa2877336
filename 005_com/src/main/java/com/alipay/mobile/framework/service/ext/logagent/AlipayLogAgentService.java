/*
 * Abstract external service that writes agent log records and reports throwables with a message.
 */
package com.alipay.mobile.framework.service.ext.logagent;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class AlipayLogAgentService extends ExternalService{
	public abstract void writeLog(AgentLogInfo info);
	public abstract void onError(Throwable t,String message);
}
