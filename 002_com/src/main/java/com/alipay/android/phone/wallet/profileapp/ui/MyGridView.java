/*
 * Grid view meant to sit inside a scrolling parent. It measures its full content height, drops
 * move events, and can let a SwitchStateChecker decide whether a touch on empty space is consumed.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyGridView extends com.alipay.mobile.commonui.widget.APGridView {

    private SwitchStateChecker invalidPositionListener;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Move events return true without being dispatched, so neither the grid nor its items ever
        // receive drags.
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // expand to full height so the grid is not scrollable inside a scrolling parent
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged, so the columns still follow the parent's width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        // Without a listener, touches get the default handling.
        if (invalidPositionListener == null) {
            result = super.onTouchEvent(event);
        } else {
            // A disabled grid consumes the touch only if it is clickable or long-clickable.
            if (!isEnabled()) {
                if (!isClickable() && !isLongClickable()) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                // A touch that lands outside every item is still passed to super, but the value
                // returned is the listener's isChecked result.
                int position = pointToPosition((int) event.getX(), (int) event.getY());
                if (position == INVALID_POSITION) {
                    super.onTouchEvent(event);
                    event.getActionMasked();
                    return invalidPositionListener.isChecked();
                } else {
                    return super.onTouchEvent(event);
                }
            }
            return result;
        }
        return result;
    }

    /**
     * Passing null restores the default touch handling.
     */
    public void setOnTouchInvalidPositionListener(SwitchStateChecker listener) {
        invalidPositionListener = listener;
    }
}
