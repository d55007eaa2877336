/*
 * Caches the six child views of one trade-record row so TradeRecordListAdapter can refill a
 * recycled row without calling findViewById again; each row's tag holds one holder.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

final class TradeRecordViewHolder {
	
	final TradeRecordListAdapter adapter;
	
	TradeRecordViewHolder(TradeRecordListAdapter adapter) {
		this.adapter = adapter;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	TextView dateView;
	
	TextView typeView;
	
	TextView amountView;
	
	TextView rateView;
	
	View arrowView;
	
	View dividerView;
}
