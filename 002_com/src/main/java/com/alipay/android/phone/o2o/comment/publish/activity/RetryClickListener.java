/*
 * Click handler for the flow tip's retry action: it hides the tip and reruns the executor chosen
 * by the action code.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;
	final int action;

	RetryClickListener(SubmitCommentActivity act, int action) {
		activity = act;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		activity.flowTipView.setVisibility(View.GONE);

		// Code 1 reruns initExecutor and code 3 reruns publishExecutor; any other code only hides
		// the tip.
		switch (action) {
			case 1:
				activity.initExecutor.run();
				break;
			case 3:
				activity.publishExecutor.run();
				break;
		}
	}
}
