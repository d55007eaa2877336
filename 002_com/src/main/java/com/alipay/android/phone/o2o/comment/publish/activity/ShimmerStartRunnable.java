/*
 * Runnable that starts the shimmer animation on the activity's grade picker when it runs.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

class ShimmerStartRunnable implements Runnable {
	final SubmitCommentActivity activity;

	ShimmerStartRunnable(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.smileGradePickView.startShimmerAnimation();
	}
}
