/*
 * Settings for one continuous-location session, read by ContinueLocationListener when it logs.
 */
package com.alipay.mobilelbs.biz.core;

public final class ContinueLocationParam {
	public long		startTime;
	public long		callbackInterval;
	public float	minDistance;
	public String	bizType;
	public boolean	enabled;
	public String	isH5;
}
