/*
 * Keeps one app row's views, set by AppAdapter.createItemView after construction; the
 * DividerHolder base takes the row view and supplies updateDivider.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class AppHolder extends DividerHolder {
	final AppAdapter adapter;
	APImageView iconView;
	APTextView nameView;
	APTextView descView;

	public AppHolder(AppAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}
}
