/*
 * Keeps one bill row's views, filled by BillAdapter.createItemView; the DividerHolder base
 * receives the row view and provides updateDivider for bindView.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APTextView;

public final class BillHolder extends DividerHolder {
	final BillAdapter adapter;
	ImageView iconView;
	APTextView nameView;
	APTextView statusView;
	APTextView createTimeView;
	APTextView consumeFeeView;

	public BillHolder(BillAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}
}
