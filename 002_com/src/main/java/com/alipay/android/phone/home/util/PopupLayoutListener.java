/*
 * On each global layout pass, reads the AsyncClick view's position in its window and posts a
 * PopupPositionTask carrying those coordinates to a new Handler on the AsyncClick's looper, which
 * then places the placeholder.
 */
package com.alipay.android.phone.home.util;

import android.os.Handler;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

/**
 * 全局页面Layout监听类
 */
final class PopupLayoutListener implements OnGlobalLayoutListener {
	/**
	 * 当前异步点击对象
	 */
	final AsyncClick asyncClick;

	PopupLayoutListener(AsyncClick asyncClick) {
		this.asyncClick = asyncClick;
	}

	@Override
	public final void onGlobalLayout() {
		int[] temp = new int[2];
		this.asyncClick.view.getLocationInWindow(temp);
		int x = temp[0];
		int y = temp[1];
		new Handler(this.asyncClick.looper).post(new PopupPositionTask(this, x, y));
	}


}
