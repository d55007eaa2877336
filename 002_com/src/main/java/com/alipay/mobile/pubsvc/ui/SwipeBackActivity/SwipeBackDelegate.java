/*
 * Holds an activity and its swipe layout, shared between SwipeBackActivity and SwipeBackListener.
 */
package com.alipay.mobile.pubsvc.ui.SwipeBackActivity;

import android.app.Activity;

/**
 * Activity增加SwipeBack处理
 */
public final class SwipeBackDelegate {
	Activity activity;
	SwipeBackLayout swipeBackLayout;

	public SwipeBackDelegate(Activity act) {
		this.activity = act;
	}
}
