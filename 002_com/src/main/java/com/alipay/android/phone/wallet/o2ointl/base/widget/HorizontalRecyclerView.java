/*
 * A horizontal RecyclerView that stops its parent from intercepting touches when a gesture starts,
 * and lets the parent intercept again once the finger moves more vertically than horizontally.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HorizontalRecyclerView extends RecyclerView {
    private float lastTouchX;
    private float lastTouchY;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initLayout(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        float x = ev.getX();
        float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Blocks the parent's interception before the direction of the gesture is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares with the previous event; moving from (100,100) to (103,110) gives 3 <
                // 10, so the parent may take over the vertical scroll.
                if (Math.abs(lastTouchX - x) < Math.abs(lastTouchY - y)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        // Stored for every action, so each MOVE compares against the event just before it.
        lastTouchX = x;
        lastTouchY = y;

        return super.dispatchTouchEvent(ev);
    }

    protected void initLayout(Context context) {
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
