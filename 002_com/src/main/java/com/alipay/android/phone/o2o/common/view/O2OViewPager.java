/*
 * A ViewPager that reports window attach and detach to an optional callback and takes over touch
 * moves sooner than its parent class does.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class O2OViewPager extends ViewPager {
    private AttachViewCallBack attachCallback;
    private float lastX = 0.0f;

    public O2OViewPager(Context context) {
        super(context);
    }

    public O2OViewPager(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.attachCallback != null) {
            this.attachCallback.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.attachCallback != null) {
            this.attachCallback.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super is called on every event, even when its result is overridden. Any event other than
        // a down event that lies more than 4 px from lastX is intercepted. lastX moves only when
        // the event is not intercepted, so a down at 100 followed by a move to 106 intercepts.
        boolean handle = super.onInterceptTouchEvent(ev);
        if (ev.getAction() != MotionEvent.ACTION_DOWN && Math.abs(ev.getX() - this.lastX) > 4.0f) {
            return true;
        }
        this.lastX = ev.getX();
        return handle;
    }

    public void setAttachCallback(AttachViewCallBack attachCallback2) {
        this.attachCallback = attachCallback2;
    }

    public interface AttachViewCallBack {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }
}
