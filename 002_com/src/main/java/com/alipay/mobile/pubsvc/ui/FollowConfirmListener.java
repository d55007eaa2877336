/*
 * Positive button of the unfollow dialog. It shows the loading progress dialog and calls
 * toggleFollow, the same steps FollowClickListener takes directly when the account is not yet
 * followed.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class FollowConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
	final FollowClickListener parent;

	FollowConfirmListener(FollowClickListener followClickListener) {
		parent = followClickListener;
	}

	public final void onClick() {
		parent.activity.showProgressDialog(parent.activity.getString(StringIds.loading_dot));
		parent.activity.toggleFollow();
	}
}
