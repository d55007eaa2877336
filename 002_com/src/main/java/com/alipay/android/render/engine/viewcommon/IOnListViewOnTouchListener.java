/*
 * Single-method callback that receives the MotionEvent of a touch-down action.
 */
package com.alipay.android.render.engine.viewcommon;

import android.view.MotionEvent;

public interface IOnListViewOnTouchListener {
	void onActionDown(MotionEvent ev);
}
