/*
 * Extends ScrollView so that each change in scroll offset is passed on to at most one
 * AUScrollViewListener, and a redraw is queued after every layout pass.
 */
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alipay.mobile.antui.api.AUScrollViewListener;

public class AUScrollView extends ScrollView implements AUViewInterface{

    public AUScrollView(Context context) {
        super(context);
    }

    public AUScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 每次布局后请求重绘
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        postInvalidate();
    }

    /**
     * Holds the one registered listener; null means scroll changes are not passed on, and a later
     * setScrollViewListener call replaces the listener rather than adding a second.
     */
    private AUScrollViewListener mScrollViewListener = null;

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mScrollViewListener != null) {
            // Runs after the superclass handler, passing this view together with the new and
            // previous offsets.
            mScrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public void setScrollViewListener(AUScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

}
