/*
 * Returns true for every touch, so each event is consumed by this listener and ends there.
 */
package com.alipay.mobile.group.view.activity;

import android.view.MotionEvent;
import android.view.View;

final class NoopTouchListener implements View.OnTouchListener
{
	final GroupHomeActivity activity;

	NoopTouchListener(GroupHomeActivity groupHomeActivity)
	{
		activity = groupHomeActivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		return true;
	}
}
