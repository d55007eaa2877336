/*
 * Logs a comment-click event on every focus change, whether focus is gained or lost.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.mobile.fund.util.FundLogAgent;

//输入框焦点变化
final class SettingFocusListener implements View.OnFocusChangeListener {
	private final FundAutoTransferOutSettingActivity activity;
	SettingFocusListener(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FundLogAgent.clickRSellComment();
    }
}
