/*
 * On click, logs a tracking event, then opens the activity's trade record view with the key yield.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.asset.common.util.LogAgent;

/**
 * 资金明细入口
 */
final class YieldEntryClickListener implements View.OnClickListener {
	private final FamilyAccountFundMainActivity activity;
	YieldEntryClickListener(FamilyAccountFundMainActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void onClick(View v) {

    	{
            LogAgent.YWUC_YEB_C12();
        }
    	
    	activity.openTradeRecord("yield");
    }
}
