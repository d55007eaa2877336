/*
 * Common base for message lifecycle events. Unlike the connection base it has no report method:
 * MsgRecorder sets the subtype from getEventName and uploads the event itself. toString renders
 * subtype, the three params and each ext param, space separated, for the debug log.
 */
package com.alipay.pushsdk.replays.performance;

import com.alipay.mobile.common.logging.api.monitor.Performance;

import java.util.Map;

/**
 * @Description:消息的生命周期
 */

public abstract class MsgPerformanceBase extends Performance {

	public abstract String getEventName();

	public final void setTunnel(int type) {
		addExtParam("tunnel", String.valueOf(type));
	}

	@Override
	public String toString() {
		StringBuilder desc = new StringBuilder();
		desc.append(getSubType()).append(" ");
		desc.append(getParam1()).append(" ");
		desc.append(getParam2()).append(" ");
		desc.append(getParam3()).append(" ");
		Map<String, String> extPramas = getExtPramas();
		if (extPramas != null) {
			for (String key : extPramas.keySet()) {
				desc.append(key);
				desc.append(":");
				desc.append(extPramas.get(key));
				desc.append(" ");
			}
		}
		return desc.toString();
	}
}
