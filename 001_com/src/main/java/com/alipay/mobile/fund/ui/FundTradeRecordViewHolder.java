/*
 * Holds the views of one trade record row, so FundTradeRecordAdapter can refill a recycled row
 * without looking its views up again.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundTradeRecordViewHolder {
    TextView tradeDate;//交易日期
    TextView tradeType;//交易类型
    TextView tradeAmount;//交易金额
    TextView weekRate;//摘要
    View tradeArrow;
    View divider;
    final FundTradeRecordAdapter adapter;

    private FundTradeRecordViewHolder(FundTradeRecordAdapter adapter){
    	
    	this.adapter = adapter;
    	if (Boolean.FALSE) {
    	    ClassVerifier.class.toString();
    	}
    }

    /**
     * The byte argument is ignored; this package-visible constructor only delegates to the private
     * one.
     */
    FundTradeRecordViewHolder(FundTradeRecordAdapter adapter, byte unused){
    	this(adapter);
    }
}
