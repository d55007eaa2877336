/*
 * Timer task for the upload step. If the activity is still uploading when it fires, it calls the
 * self-calc timeout handler; otherwise it does nothing.
 */
package com.alipay.android.phone.falcon.manager;

import java.util.TimerTask;

class CommonCardActivity$UpLoadCalcTask extends TimerTask {
	final CommonCardActivity this$0;

	CommonCardActivity$UpLoadCalcTask(CommonCardActivity activity) {
		super();
		this.this$0 = activity;
	}
	
    @Override
    public void run() {
        if (this$0.uploading) {
        	this$0.handleRPC_selfCalcOverTime();
        }
    }
}
