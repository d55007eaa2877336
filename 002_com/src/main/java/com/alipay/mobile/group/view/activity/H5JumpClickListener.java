/*
 * Opens the stored URL through JumpUtil.startH5OrActivty when the view is clicked.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;

final class H5JumpClickListener implements View.OnClickListener {

	final GroupHomeActivity activity;
	final String url;

	H5JumpClickListener(GroupHomeActivity groupHomeActivity, String s) {
		activity = groupHomeActivity;
		url = s;
	}

	public final void onClick(View view) {
		// Any Throwable from the jump is logged, so a bad URL never escapes the click handler.
		try {
			JumpUtil.startH5OrActivty(url);
		} catch (Throwable throwable) {
			LogCatLog.e("GroupHomeActivity", throwable);
		}
	}
}
