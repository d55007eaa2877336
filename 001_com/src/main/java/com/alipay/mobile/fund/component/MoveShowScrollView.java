/*
 * Scroll view that passes each new vertical scroll offset to an optional ScrollChangedListener
 * after the base class has handled the scroll change.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APScrollView;

public class MoveShowScrollView extends APScrollView {

	public final static float doAnimationScale = 0.48f;

    private ScrollChangedListener scrollListener;
    
    public MoveShowScrollView(Context context) {
        super(context);
    }

    public MoveShowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveShowScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollChangedListener getScrollChangedListener() {
        return this.scrollListener;
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new top offset t is passed on. The horizontal and old positions are dropped,
        // and nothing is sent while no listener is set.
        if(scrollListener!=null)
            scrollListener.onScrolled(t);
    }
    
    public void setScrollChangedListener(ScrollChangedListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }
    
    public static interface ScrollChangedListener
    {
        /**
         * scrolledY is the view's current vertical scroll position, taken from the t argument of
         * onScrollChanged.
         */
        void onScrolled(int scrolledY);
    }
    
}
