/*
 * Retry click handler for DynamicCommentListActivity: it hides the flow tip view, shows the list
 * again and reruns the activity's current RpcExecutor by reading the activity's package-visible
 * fields directly.
 */
package com.alipay.android.phone.o2o.comment.dynamic.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RetryClickListener implements OnClickListener {
	final DynamicCommentListActivity activity;

	RetryClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flowTipView.setVisibility(View.GONE);
		activity.recyclerView.setVisibility(View.VISIBLE);
		// The executor is null before initData runs and after onDestroy, and in that case nothing
		// is rerun.
		if (activity.rpcExecutor != null) {
			activity.rpcExecutor.run();
		}
	}
}
