/*
 * Shows an apply result, captured at construction, on the setting activity when run, and drops it
 * if the activity is finishing by then.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

final class SettingApplyResultRunnable implements Runnable {
    private final FundAutoTransferOutSettingActivity_ activity;
    private final FundAutoTransferOutApplyResult result;
    
    SettingApplyResultRunnable(FundAutoTransferOutSettingActivity_ activity,
			FundAutoTransferOutApplyResult result) {
        this.activity = activity;
		this.result = result;
    }
    
    @Override
    public final void run() {
		if (!activity.isFinishing()) {
	        activity.showApplyResult(result);
		}
    }
}
