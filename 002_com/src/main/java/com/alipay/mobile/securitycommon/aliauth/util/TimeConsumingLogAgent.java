/*
 * Builds one behavior event for the AliAuth app through chained calls and sends it to the behavior
 * logger. A caller creates an agent with an action id, calls logStart before the timed work and
 * logEnd after it, adds token, facade, seed or extra params, then calls commit. logRpcException
 * fills in the network-failure fields and commits in one step.
 */
package com.alipay.mobile.securitycommon.aliauth.util;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;

public class TimeConsumingLogAgent {

	private long startTime;

	/**
	 * Set only by logEnd; if logStart was never called, startTime is 0 and the span equals the
	 * current epoch time.
	 */
	private long timeSpan;

	private Behavor behavor;

	public TimeConsumingLogAgent(String actionId) {

		this.behavor = new Behavor();

		this.behavor.setUserCaseID(actionId);

		this.behavor.setAppID("AliAuth");

		this.behavor.setAppVersion("1.0.0");

		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	public TimeConsumingLogAgent addParam3(String param3) {
		this.behavor.setParam3(param3);
		return this;
	}

	public TimeConsumingLogAgent addExtParam(String key, String value) {
		this.behavor.addExtParam(key, value);
		return this;
	}

	public TimeConsumingLogAgent logStart() {
		this.startTime = System.currentTimeMillis();
		return this;
	}

	public TimeConsumingLogAgent logEnd() {
		this.timeSpan = System.currentTimeMillis() - this.startTime;
		this.behavor.addExtParam("timespan", String.valueOf(this.timeSpan));
		return this;
	}

	public TimeConsumingLogAgent logToken(String token) {
		this.behavor.addExtParam("token", token);
		return this;
	}

	public TimeConsumingLogAgent logSeedID(String seedID) {
		this.behavor.setSeedID(seedID);
		return this;
	}

	public TimeConsumingLogAgent logFacade(String facade) {
		this.behavor.addExtParam("facade", facade);
		return this;
	}

	public void commit() {
		LoggerFactory.getBehavorLogger().event("event", this.behavor);
	}

	/**
	 * Commits at once, so timing and other params must already be on the agent.
	 */
	public static void logRpcException(TimeConsumingLogAgent mLogAgent, RpcException rpcException) {

		mLogAgent.addParam3("netException")
				 .addExtParam("code", String.valueOf(rpcException.getCode()))
				 .addExtParam("msg", rpcException.getMsg())
				 .commit();
	}
}
