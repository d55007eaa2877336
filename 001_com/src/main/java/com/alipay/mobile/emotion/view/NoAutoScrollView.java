/*
 * A scroll view that never scrolls on its own to bring a focused child on screen, and that can be
 * switched so it stops taking touch gestures from its children.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.emotion.widget.Interceptable;

public class NoAutoScrollView extends APScrollView implements Interceptable {

    public NoAutoScrollView(Context context) {
        super(context);
    }

    public NoAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写该方法，达到使ScrollView不滚动的效果。
     * 由于TextView的getFocus方法是调用ScrollView的requestChildFocus方法，因此，ScrollView一旦获得焦点后，就会滚动。
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    /**
     * When true, onInterceptTouchEvent answers false at once, so every gesture goes to the
     * children and the view does not start a drag scroll of its own. It starts false, which keeps
     * the normal ScrollView handling.
     */
    private boolean intercept_able = false;

    @Override
    public boolean isIntercept() {
        return intercept_able;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isIntercept()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setIntercept(boolean intercept_able) {
        this.intercept_able = intercept_able;

    }

}
