/*
 * Message announcing that the home page's in-memory apps changed. It carries a fixed parent stage
 * code and a settable source, which is 0 until it is set.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

/**
 * 首页内存应用变化通知体
 */
public class MemoryAppsChangeNotify {
	public static final int ACTION_MEMORY_APPS_CHANGE = 1;

	private final String parentStageCode;
	private int source;

	public MemoryAppsChangeNotify(String parentStageCode) {
		super();
		this.parentStageCode = parentStageCode;
	}

	public String getParentStageCode() {
		return parentStageCode;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

}
