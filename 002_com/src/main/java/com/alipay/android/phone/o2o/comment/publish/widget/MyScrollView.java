/*
 * Scroll view whose automatic scrolling, which brings a focused or requested child rectangle on
 * screen, can be switched off.
 */
package com.alipay.android.phone.o2o.comment.publish.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APScrollView;

public class MyScrollView extends APScrollView {
    private boolean scrollable;

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // scrollable starts false, so this auto-scroll stays off until setScrollable(true) is
        // called; this flag does not affect scrolling by touch.
        return this.scrollable ? super.computeScrollDeltaToGetChildRectOnScreen(rect) : 0;
    }

    public boolean isScrollable() {
        return this.scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
