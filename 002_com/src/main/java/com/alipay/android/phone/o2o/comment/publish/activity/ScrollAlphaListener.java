/*
 * Fades the title bar background and title text in as the page scrolls down.
 */
package com.alipay.android.phone.o2o.comment.publish.activity;

import android.widget.ScrollView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.listener.APScrollViewListener;

class ScrollAlphaListener implements APScrollViewListener {
	final SubmitCommentActivity activity;

	ScrollAlphaListener(SubmitCommentActivity act) {
		activity = act;
	}

	@Override
	public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
		// Alpha is 255 at or beyond 50dp of scroll and scales linearly below it with integer
		// division; for example, with 50dp as 150px, a scroll of 75px gives 75*255/150 = 127.
		int padding = 255;
		if (Math.abs(scrollView.getScrollY()) < CommonUtils.dp2Px(50.0F)) {
			padding = Math
					.abs(scrollView.getScrollY()) * 255 / CommonUtils.dp2Px(50.0F);
		}

		activity.titleBar.getTitleBarRelative().getBackground().setAlpha(padding);
		activity.titleBar.getTitleText().setAlpha(padding);
	}
}
