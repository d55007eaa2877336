/*
 * Shows the face circle's tip and records its current text as a prompt event when a record service
 * is present. It then schedules HideTipRunnable one second later.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;

import java.util.HashMap;
import java.util.Map;

final class TipPromptRunnable implements Runnable {
	final YSDetectTask task;

	TipPromptRunnable(YSDetectTask task) {
		this.task = task;
	}

	public final void run() {
		if ((task.faceCircle != null)) {
			task.faceCircle.getTip().setVisibility(View.VISIBLE);
			if (task.recordExtService != null && task.faceCircle.getTip().getText() != null) {
				Map<String, String> behaveInfoFaceUI = new HashMap<String, String>();
				behaveInfoFaceUI.put("prompt", task.faceCircle.getTip().getText().toString());
				task.recordExtService.write(RecordExtAction.RECORD_EXIT_GUIDE_PAGE_PROMPT_COPY_POINT, behaveInfoFaceUI);
			}
		}
		// The delayed post happens even when faceCircle is null, but only if mainHandler exists.
		if (task.mainHandler != null) {
			task.mainHandler.postDelayed(new HideTipRunnable(this), 1000);
		}
	}
}
