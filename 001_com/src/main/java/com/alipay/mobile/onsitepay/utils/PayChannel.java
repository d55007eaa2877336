package com.alipay.mobile.onsitepay.utils;

import java.util.Map;

/**
 * Row model for the payment-channel list. Instances order ascending by sort, so the lowest sort
 * value comes first.
 */
public final class PayChannel implements Comparable {
	public String payToolDesc;
	public String payAmount;
	public boolean cutOff;
	public boolean showFront;	// true: 放入 cutoffList
	public int sort;	// 排序
	public Map<String, String> extInfo;

	@Override
	public final int compareTo(Object another) {
		// Throws ClassCastException if compared with anything but a PayChannel.
		PayChannel p = (PayChannel) another;
		return this.sort - p.sort;
	}

	@Override
	public final String toString() {
		return "PayChannel{" +
				"payToolDesc='" + payToolDesc + '\'' +
				", payAmount='" + payAmount + '\'' +
				", sort=" + sort +
				'}';
	}
}
