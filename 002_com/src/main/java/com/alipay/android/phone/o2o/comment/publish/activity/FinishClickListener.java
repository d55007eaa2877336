/*
 * Click handler that closes the activity, ignoring the tap when CommonUtils.isFastClick() returns
 * true.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

class FinishClickListener implements View.OnClickListener {
	final SubmitCommentActivity activity;

	FinishClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			activity.finish();
		}
	}
}
