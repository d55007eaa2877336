/*
 * Common base for connection lifecycle events: each subclass supplies an event name, report()
 * copies it into the subtype and uploads when forced, and toString renders the fields for the
 * debug log.
 */
package com.alipay.pushsdk.replays.performance;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;

/**
 * Subclasses only supply getEventName; params and ext params are set by callers such as
 * ConnectRecorder.
 */
public abstract class ConnectPerformanceBase extends Performance {

	public abstract String getEventName();

	/**
	 * 上报性能日志
	 */
	public final void report(boolean force) {
		// Subtype is set on every report, so callers never set it themselves.
		setSubType(getEventName());
		// Without force nothing is uploaded, but the debug log line is still written.
		if (force) {
			LoggerFactory.getMonitorLogger().performance(
					PerformanceID.MONITORPOINT_NETWORK, this);
		}
		LogUtil.d("connect_replay " + this.toString());
	}

	/**
	 * 设置通道：1 为 Amnet 连接，0 为其他连接
	 */
	public final void setTunnel(int type) {
		// ConnectRecorder passes 1 for an AmnetConnection and 0 otherwise.
		addExtParam("tunnel", String.valueOf(type));
	}

	@Override
	public String toString() {
		// Format is subtype, param1, param2, param3, then key:value for each ext param, every item
		// followed by a space.
		StringBuilder desc = new StringBuilder();
		desc.append(getSubType()).append(" ");
		desc.append(getParam1()).append(" ");
		desc.append(getParam2()).append(" ");
		desc.append(getParam3()).append(" ");
		Map<String, String> extPramas = getExtPramas();
		if (extPramas != null) {
			for (String key : extPramas.keySet()) {
				desc.append(key + ":" + extPramas.get(key) + " ");
			}
		}
		return desc.toString();
	}

}
