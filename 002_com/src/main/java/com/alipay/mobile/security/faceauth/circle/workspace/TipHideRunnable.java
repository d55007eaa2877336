/*
 * Posted by TipShowRunnable; when the face circle exists, it hides the tip view and then starts
 * the task's voice prompt.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.view.View;

final class TipHideRunnable implements Runnable {
	final TipShowRunnable parent;

	TipHideRunnable(TipShowRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		if ((parent.task.faceCircle != null)) {
			parent.task.faceCircle.getTip().setVisibility(View.GONE);

			parent.task.showVoicePrompt();
		}
	}
}
