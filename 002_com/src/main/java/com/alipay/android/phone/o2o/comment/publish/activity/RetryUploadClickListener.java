/*
 * Dialog button handler that asks the image grid to retry its uploads, doing nothing when the
 * activity has no grid.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.content.DialogInterface;

class RetryUploadClickListener implements DialogInterface.OnClickListener {
	final SubmitCommentActivity activity;

	RetryUploadClickListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.imageGrid != null) {
			activity.imageGrid.retryUpload();
		}
	}
}
