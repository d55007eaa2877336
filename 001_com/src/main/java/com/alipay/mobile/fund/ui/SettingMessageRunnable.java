/*
 * Shows a captured message as tip text on the setting activity when run, unless the activity is
 * already finishing.
 */
package com.alipay.mobile.fund.ui;

final class SettingMessageRunnable implements Runnable {
    private final FundAutoTransferOutSettingActivity_ activity;
    private final String message;

    SettingMessageRunnable(FundAutoTransferOutSettingActivity_ activity,
            String message) {
        this.activity = activity;
		this.message = message;
    }

    @Override
    public final void run() {
		if (!activity.isFinishing()) {
	        activity.showTipText(message);
		}
    }
}
