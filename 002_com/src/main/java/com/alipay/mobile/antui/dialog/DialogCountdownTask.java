/*
 * Timer tick for the image dialog's countdown. While the shared static counter is above 1, it asks
 * the handler to refresh the text; otherwise it reports the finish and asks the handler to reset
 * the button.
 */
package com.alipay.mobile.antui.dialog;

import java.util.TimerTask;

final class DialogCountdownTask extends TimerTask {
	final AUImageDialog dialog;
	
	DialogCountdownTask(AUImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
        if (AUImageDialog.times > 1) {
            this.dialog.mHandler.sendEmptyMessage(1);
        } else {
            this.dialog.callTimeFinish();
            this.dialog.mHandler.sendEmptyMessage(2);
        }
        // The counter is decremented after the check, so starting at 3 the ticks post 1, then 1,
        // then finish.
        AUImageDialog.times--;
    }
}
