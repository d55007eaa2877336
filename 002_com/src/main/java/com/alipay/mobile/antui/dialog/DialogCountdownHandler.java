/*
 * Drives the image dialog's confirm-button countdown on the thread that created this handler,
 * using the codes posted by the countdown task. Code 1 disables the button and shows the remaining
 * seconds. Code 2 re-enables the button, restores its normal text and stops the timer.
 */
package com.alipay.mobile.antui.dialog;

import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.antui.R;

final class DialogCountdownHandler extends Handler {
	final AUImageDialog dialog;

    DialogCountdownHandler(AUImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            {
                this.dialog.confirmBtn.setEnabled(false);
                // mTimeColor is used as a format string that wraps the shared counter
                // AUImageDialog.times, and the result is then inserted into the retry_later text.
                String timeString = String.format(this.dialog.mTimeColor, Integer.valueOf(AUImageDialog.times));
                String temp = String.format(this.dialog.getContext().getString(R.string.retry_later), timeString);
                this.dialog.setConfirmBtnText(temp);
                break;
            }
            case 2:
            {
                this.dialog.confirmBtn.setEnabled(true);
                this.dialog.setConfirmBtnText(this.dialog.mConfirmStr);
                this.dialog.cancelTimer();
                break;
            }
        }
        super.handleMessage(msg);
    }
}
