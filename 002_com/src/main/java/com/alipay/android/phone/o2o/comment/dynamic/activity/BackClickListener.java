/*
 * Handles the title bar's back-button click for DynamicCommentListActivity: it logs a behavior
 * click under the same spm id that the activity tags on that button, then finishes the activity.
 */
package com.alipay.android.phone.o2o.comment.dynamic.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

class BackClickListener implements OnClickListener {
	final DynamicCommentListActivity activity;

	BackClickListener(DynamicCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SpmMonitorWrap.behaviorClick(v.getContext(), "a13.b50.c127.d201");
		activity.finish();
	}
}
