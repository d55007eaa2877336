/*
 * ExpandableListView that tells a listener when its touch stream is cancelled. The listener is
 * called before the normal dispatch.
 */
package com.belrovia.wealth.uiwidget.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class InterceptPerceptionExpandableListView extends ExpandableListView {
    private InterceptListener mInterceptListener;

    public InterceptPerceptionExpandableListView(Context context) {
        super(context);
    }

    public InterceptPerceptionExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptPerceptionExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A view receives ACTION_CANCEL when an ancestor takes over the gesture, which is what
        // this check reports.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL && mInterceptListener != null) {
            mInterceptListener.startIntercepted();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setInterceptListener(InterceptListener listener) {
        this.mInterceptListener = listener;
    }

    public interface InterceptListener {
        void startIntercepted();
    }
}
