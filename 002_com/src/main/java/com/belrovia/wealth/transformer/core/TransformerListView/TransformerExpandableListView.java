/*
 * An ExpandableListView whose own scrolling can be switched off by setDisableScroll. While the
 * flag is set, move events are neither intercepted from child views nor handled by the list, and
 * every other action still takes the normal path.
 */
package com.belrovia.wealth.transformer.core.TransformerListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * Handle unexpected ListView scroll
 */
public class TransformerExpandableListView extends ExpandableListView {
    public boolean mCellRequestDisableScroll = false;

    public TransformerExpandableListView(Context context) {
        super(context);
    }

    public TransformerExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransformerExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves a move gesture with the touched child, so a cell can drag its own
        // content. Down and up events still reach the default logic, so taps work as before.
        if (mCellRequestDisableScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The same check is needed here as well, or a move that does reach the list itself would
        // still scroll it.
        if (mCellRequestDisableScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setDisableScroll(boolean disableScroll) {
        mCellRequestDisableScroll = disableScroll;
    }
}
