/*
 * Serializable set of options for receive time. It holds two int flags with preset starting values
 * and several free-text strings, all public. toString prints every field, though not in
 * declaration order.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class ReceiveTimeOpt implements Serializable {
	/**
	 * A new instance starts with enable at 1 and highLightMemo at 0, not Java's default of zero
	 * for both.
	 */
	public int enable = 1;
	public String transferSpeed;
	public String transferSpeedDes;
	public String memo;
	public String statusCode;
	public int highLightMemo = 0;
	public String memberPoints;
	public String activeUrl;
	public String confirmPageMemo;

	/**
	 * statusCode is printed after memberPoints rather than in its declared position. The two ints
	 * appear unquoted, while strings are quoted, so a null string shows as 'null'.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ReceiveTimeOpt{");
		sb.append("enable=").append(enable);
		sb.append(", transferSpeed='").append(transferSpeed).append('\'');
		sb.append(", transferSpeedDes='").append(transferSpeedDes).append('\'');
		sb.append(", memo='").append(memo).append('\'');
		sb.append(", highLightMemo=").append(highLightMemo);
		sb.append(", memberPoints='").append(memberPoints).append('\'');
		sb.append(", statusCode='").append(statusCode).append('\'');
		sb.append(", activeUrl='").append(activeUrl).append('\'');
		sb.append(", confirmPageMemo='").append(confirmPageMemo).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
