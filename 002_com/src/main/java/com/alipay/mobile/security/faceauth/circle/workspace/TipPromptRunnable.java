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
		if ((task.tipHelper != null)) {
			((TextView) task.tipHelper.getTip()).setVisibility(View.VISIBLE);
			if (task.recordService != null && task.tipHelper.getTip().getText() != null) {
				Map<String, String> behaveInfoFaceUI = new HashMap<String, String>();
				behaveInfoFaceUI.put("prompt", task.tipHelper.getTip().getText().toString());
				task.recordService.write(RecordExtAction.RECORD_EXIT_GUIDE_PAGE_PROMPT_COPY_POINT, behaveInfoFaceUI);
			}
		}
		if (task.handler != null) {
			task.handler.postDelayed(new HideTipRunnable(this), 1000);
		}
	}
}
