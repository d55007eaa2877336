/*
 * Pages through emotion panels with a faster page-change animation and an earlier claim on
 * horizontal drags. The attribute-set constructor replaces ViewPager's scroller with one fixed at
 * 150 ms. onInterceptTouchEvent records X on ACTION_DOWN and takes the gesture once horizontal
 * travel exceeds 10dp, unless setIntercept(true) was called, in which case children keep every
 * event.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.emotion.widget.FixedSpeedScroller;
import com.alipay.mobile.emotion.widget.Interceptable;

import java.lang.reflect.Field;

/**
 * 表情滑动框
 */
public class EmotionViewPager extends ViewPager implements Interceptable {

	float preX;
	private boolean intercept_able = false;
	
	public EmotionViewPager(Context context) {
		super(context);
	}
	
	public EmotionViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		
		// 利用反射修改滚动速度
		try {
			Field mScroller;
            // Reflection relies on ViewPager's private field mScroller; if the lookup or set
            // fails, the exception is logged and the default scroller and speed stay.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new DecelerateInterpolator());
	        mScroller.set(this, scroller);
	        scroller.setmDuration(150);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().warn("EmotionViewPager", "mScroller error!");
		}
		
	}

	@Override
	public boolean isIntercept() {
		return intercept_able;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (isIntercept()) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			preX = ev.getX();
		} else {
			float disX = Math.abs(ev.getX() - preX);
			// At density 3.0 the threshold is 30px, so a 31px sideways move starts the page drag.
			if (disX > DensityUtil.dip2px(getContext(), 10f)) {
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void setIntercept(boolean intercept_able) {
		this.intercept_able = intercept_able;
	}

}
