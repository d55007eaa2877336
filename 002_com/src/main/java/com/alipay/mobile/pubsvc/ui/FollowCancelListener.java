/*
 * Negative-button handler for the unfollow dialog. Cancelling takes no action, so the follow state
 * stays as it is.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class FollowCancelListener implements APNoticePopDialog.OnClickNegativeListener {
	final FollowClickListener parent;

	FollowCancelListener(FollowClickListener followClickListener) {
		parent = followClickListener;
	}

	public final void onClick() {
	}
}
