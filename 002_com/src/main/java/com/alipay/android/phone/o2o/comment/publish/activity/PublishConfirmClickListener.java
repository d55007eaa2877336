/*
 * Dialog button handler that starts publishing the comment, dropping the click when
 * CommonUtils.isFastClick() returns true.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.DialogInterface;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

class PublishConfirmClickListener implements DialogInterface.OnClickListener {
	final SubmitCommentActivity activity;

	PublishConfirmClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!CommonUtils.isFastClick()) {
			activity.publishComment();
		}
	}
}
