/*
 * A ViewPager with a silent mode that turns off user paging, used as the page container of
 * BannerView. When silent, it never intercepts touches and it swallows any it receives. Otherwise
 * it notes in touching whether a finger is down, clearing it on release or cancel.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {
	boolean touching = false;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false leaves touches with the child views, so the pager never starts a drag.
		if (silentMode) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touching = true;
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			touching = false;
		}
		boolean result = super.onInterceptTouchEvent(ev);

		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// 静默模式下消费掉触摸事件
		if (silentMode) {
			return true;
		}
		if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Cancel is rewritten as up, so the parent class handles it as a finger release.
			ev.setAction(MotionEvent.ACTION_UP);
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			touching = false;
		}
		return super.onTouchEvent(ev);
	}

	public BannerViewPager(Context context) {
		super(context);
	}

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Set only through setSlientMode; BannerView calls it when its own mode changes.
	 */
	private boolean silentMode = false;

	public void setSlientMode(boolean slientMode) {
		this.silentMode = slientMode;
	}
}
