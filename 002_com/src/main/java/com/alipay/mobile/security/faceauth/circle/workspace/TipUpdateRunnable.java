/*
 * Posted task that sets tip visibility from showFaceStatus, records the prompt text being shown,
 * and schedules TipRefreshRunnable one second later.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;
import com.alipay.mobile.security.faceauth.extservice.RecordExtAction;

import java.util.HashMap;
import java.util.Map;

final class TipUpdateRunnable implements Runnable {
    final AlipayDetectTask task;

    TipUpdateRunnable(AlipayDetectTask alipayDetectTask) {
        this.task = alipayDetectTask;
    }

    public final void run() {
        if (this.task.faceCircle != null) {
            // showFaceStatus decides visibility: true shows tip and container, false
            // hides both.
            if (this.task.showFaceStatus()) {
                this.task.faceCircle.getTip().setVisibility(View.VISIBLE);
                this.task.faceCircle.getTipContainer().setVisibility(View.VISIBLE);
            } else {
                this.task.faceCircle.getTip().setVisibility(View.GONE);
                this.task.faceCircle.getTipContainer().setVisibility(View.GONE);
            }
            // Record the prompt text currently shown to the user
            if (!(this.task.recordExtService == null || this.task.faceCircle.getTip().getText() == null)) {
                Map hashMap = new HashMap();
                hashMap.put("prompt", this.task.faceCircle.getTip().getText().toString());
                this.task.recordExtService.write(RecordExtAction.RECORD_EXIT_GUIDE_PAGE_PROMPT_COPY_POINT, hashMap);
            }
        }
        // The refresh is scheduled whenever mainHandler exists, even if the face circle is null.
        if (this.task.mainHandler != null) {
            this.task.mainHandler.postDelayed(new TipRefreshRunnable(this), 1000);
        }
    }
}
