/*
 * Keeps one chat row's views, set by ChatAdapter.createItemView; the DividerHolder base takes the
 * row view and supplies updateDivider.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class ChatHolder extends DividerHolder {
	final ChatAdapter adapter;
	APImageView iconView;
	APTextView nameView;
	APTextView timeView;
	APTextView descView;

	public ChatHolder(ChatAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}
}
