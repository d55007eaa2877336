/*
 * Dismisses the trade-record filter popup on any key event while the popup exists and is showing.
 * Returning false leaves the event unconsumed, so other key handling still runs after the popup
 * closes.
 */
package com.alipay.mobile.fund.ui;

import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class TradeRecordPopupKeyListener implements android.view.View.OnKeyListener {
	
	final FundTradeRecordActivity activity;
	
	TradeRecordPopupKeyListener(FundTradeRecordActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
    public final boolean onKey(final View paramView, final int paramInt, final KeyEvent paramKeyEvent) {
        if ((activity.filterPopupWindow != null) && (activity.filterPopupWindow.isShowing())) {
        	activity.filterPopupWindow.dismiss();
        }
        return false;
    }
}
