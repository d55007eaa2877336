/*
 * Holds one badge entry decoded by fastjson from a sync payload: path, count and style. If a
 * payload omits count it stays at the int default of 0.
 */
package com.alipay.android.launcher.badge;

/**
 * 与服务端约定消息格式
 */
public class BadgePojo {
	private String badgePath;
	private int count;
	private String style;

	public String getBadgePath() {
		return badgePath;
	}

	public int getCount() {
		return count;
	}

	public String getStyle() {
		return style;
	}


	public void setBadgePath(String badgePath) {
		this.badgePath = badgePath;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStyle(String style) {
		this.style = style;
	}

}
