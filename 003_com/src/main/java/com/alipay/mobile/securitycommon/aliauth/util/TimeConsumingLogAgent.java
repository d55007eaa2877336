/*
 * Builds one behavior-log event through chained setters and sends it with commit. The constructor
 * fixes the case id, app id and version. logStart and logEnd record the elapsed wall-clock
 * milliseconds as "timespan". Call logStart before logEnd; otherwise startTime is still 0 and the
 * span equals the current epoch time.
 */
package com.alipay.mobile.securitycommon.aliauth.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;

public class TimeConsumingLogAgent
{
	/**
	 * Stays 0 until logStart is called.
	 */
	private long startTime;
	private long timeSpan;
	private Behavor behavor;

	public TimeConsumingLogAgent(String logPoint)
	{
		behavor = new Behavor();
		behavor.setUserCaseID(logPoint);
		behavor.setAppID("AliAuth");
		behavor.setAppVersion("1.0.0");

	}

	public TimeConsumingLogAgent addExtParam(String key, String value)
	{
		behavor.addExtParam(key, value);
		return this;
	}

	public TimeConsumingLogAgent logStart()
	{
		startTime = System.currentTimeMillis();
		return this;
	}

	public TimeConsumingLogAgent logSeedID(String id)
	{
		behavor.setSeedID(id);
		return this;
	}

	public TimeConsumingLogAgent logToken(String token)
	{
		behavor.addExtParam("token", token);
		return this;
	}

	public TimeConsumingLogAgent addParam3(String tag)
	{
		behavor.setParam3(tag);
		return this;
	}

	public void commit()
	{
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}

	public TimeConsumingLogAgent logEnd()
	{
		long endTime = System.currentTimeMillis();
		// For example, a start of 1000 and an end of 1250 give "250".
		timeSpan = endTime - startTime;
		behavor.addExtParam("timespan", String.valueOf(timeSpan));
		return this;
	}

	/**
	 * facade:rpc的接口调用
	 */
	public TimeConsumingLogAgent logFacade(String facade)
	{
		behavor.addExtParam("facade", facade);
		return this;
	}

	/**
	 * Tags the event as a network exception, adds the RPC code and message, then commits
	 * immediately. Calling commit again afterwards would send the event a second time.
	 */
	public static void logRpcException(TimeConsumingLogAgent agent, RpcException e)
	{
		agent.addParam3("netException")
			 .addExtParam("code", String.valueOf(e.getCode()))
			 .addExtParam("msg", e.getMsg())
			 .commit();
	}
}
