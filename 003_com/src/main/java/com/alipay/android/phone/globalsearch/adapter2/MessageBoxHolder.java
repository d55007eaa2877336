/*
 * Holds the icon, name and time views of one message box row, which MessageBoxAdapter assigns
 * after construction, plus a reference back to that adapter.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class MessageBoxHolder extends BaseHolder {
    APImageView icon;
    APTextView name;
    APTextView time;
    final MessageBoxAdapter owner;

	public MessageBoxHolder(MessageBoxAdapter messageBoxAdapter, View itemLayout) {
		super(itemLayout);
		this.owner = messageBoxAdapter;
	}
}
