/*
 * Holds the six text views of a stock row, which StockAdapter looks up once and keeps in the row's
 * tag, plus the adapter that built it.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APTextView;

public final class StockViewHolder 
	extends BaseHolder {
    APTextView nameView;
    APTextView marketView;
    APTextView symbolView;
    APTextView priceView;
    APTextView changeRatioView;
    APTextView stateView;

	final StockAdapter owner;

	public StockViewHolder(StockAdapter adapter, View view) {
		super(view);
		owner = adapter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
