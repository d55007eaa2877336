/*
 * A ViewPager that swaps its internal scroller for a FixedSpeedScroller with a 150 ms page
 * animation. It can be told through setIntercept to stop intercepting touches, leaving them to its
 * children. Otherwise it claims any horizontal move of more than 10 dp from the down point.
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

public class EmotionViewPager extends ViewPager implements Interceptable{

    private boolean intercept_able = false;
    public EmotionViewPager(Context context) {
        super(context);
    }

    public EmotionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor replaces the scroller. If the reflection fails, the default
        // scroller stays and a warning is logged.
        try {
            Field mScroller;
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
        return this.intercept_able;
    }

    float preX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When the flag is set, the pager never intercepts, so child views receive the whole
        // gesture.
        if(isIntercept()) {
            return false;
        }else {
            // preX is recorded on ACTION_DOWN. A later event whose x has moved more than 10 dp
            // returns true, for example 20 px at density 2.0, and the pager takes over the
            // gesture.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                preX = ev.getX();
            } else if (Math.abs(ev.getX() - preX) > DensityUtil.dip2px(getContext(), 10))
                return true;

            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setIntercept(boolean intercept_able) {

        this.intercept_able = intercept_able;

    }

}
