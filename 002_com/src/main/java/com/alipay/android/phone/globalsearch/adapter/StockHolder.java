/*
 * Keeps one stock row's six views, filled by StockAdapter.createItemView; the DividerHolder base
 * takes the row view and provides updateDivider.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APTextView;

public final class StockHolder extends DividerHolder {
	final StockAdapter adapter;
	APTextView nameView;
	APTextView marketView;
	APTextView symbolView;
	APTextView priceView;
	APTextView priceChangeView;
	APTextView stateView;

	public StockHolder(StockAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}
}
