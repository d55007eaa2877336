/*
 * Holds a channel row's name, amount and reward text views so recycled rows skip findViewById,
 * plus the owning adapter.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.mobile.commonui.widget.APTextView;

public final class ChannelViewHolder {
	public APTextView nameView;
	public APTextView amountView;
	public APTextView rewardView;

	final ChannelAdapter adapter;

	public ChannelViewHolder(ChannelAdapter adapter) {
		this.adapter = adapter;
	}
}
