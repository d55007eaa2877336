/*
 * Handler that clears the capture activity's tip views by message code while holding the activity
 * only weakly.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Clears and hides the tips of the capture activity
 */
final class WeakCaptureActivityHandler extends Handler {
	/**
	 * The weak reference stops queued messages from keeping a finished activity alive, and
	 * messages that arrive after it is collected are dropped.
	 */
	private WeakReference activityRef;
	 
	public WeakCaptureActivityHandler(CaptureActivity activity) {
		activityRef = new WeakReference(activity);
	}
	
	@Override
	public final void handleMessage(Message message) {
		CaptureActivity activity = ((CaptureActivity) activityRef.get());
		if(activity != null) {
			// Codes 1 and 2 clear and hide tipsText and tipsText2. Code 3 only clears the topTips
			// text and leaves its visibility as it is, and any other code does nothing.
			if(message.what == 1) {
				activity.tipsText.setText(null);
				activity.tipsText.setVisibility(View.GONE);
			} else if(message.what == 2) {
				activity.tipsText2.setText(null);
				activity.tipsText2.setVisibility(View.GONE);
			} else if(message.what == 3) {
				activity.topTips.setText(null);
			}
		}
	}
}
