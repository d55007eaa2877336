/*
 * ViewPager whose scroll position can be frozen: while isCanScroll is false, scrollTo calls are
 * dropped.
 */
package com.alipay.android.phone.o2o.comment.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ScrollViewPager extends ViewPager {
    public boolean isCanScroll;

    public ScrollViewPager(Context context) {
        super(context);
        this.isCanScroll = true;
    }

    public ScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.isCanScroll = true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only scrollTo is filtered; touch handling is not overridden here.
        if (this.isCanScroll) {
            super.scrollTo(x, y);
        }
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
