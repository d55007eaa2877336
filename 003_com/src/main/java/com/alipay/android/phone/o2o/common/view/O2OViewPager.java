/*
 * Wraps ViewPager to report attach and detach events to an optional callback, and to take over
 * touch gestures after a small horizontal move.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class O2OViewPager extends ViewPager {
	private AttachViewCallBack mCallback;
	public O2OViewPager(Context context) {
		super(context);
	}

	public O2OViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAttachCallback(AttachViewCallBack callback){
		this.mCallback = callback;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mCallback != null){
			mCallback.onAttachedToWindow();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mCallback != null){
			mCallback.onDetachedFromWindow();
		}
	}

	private float moveX = 0;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = super.onInterceptTouchEvent(ev);
		// take over the gesture once the finger moved more than 4px horizontally
		if (ev.getAction() != MotionEvent.ACTION_DOWN && Math.abs(ev.getX() - moveX) > 4) {
			return true;
		}else{
			moveX = ev.getX();
		}
		return result;
	}

	public interface AttachViewCallBack {
		public void onAttachedToWindow();
		public void onDetachedFromWindow();
	}
}
