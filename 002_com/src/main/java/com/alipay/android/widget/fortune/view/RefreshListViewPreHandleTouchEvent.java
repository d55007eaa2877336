/*
 * A pull-to-refresh list that lets one listener see each touch event before normal dispatch; the
 * listener cannot consume the event or change the outcome, because the super dispatch result is
 * always returned.
 */
package com.alipay.android.widget.fortune.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;

/**
 * 可拦截touch事件的listview
 *
 */
public class RefreshListViewPreHandleTouchEvent extends  BosomPullRefreshListView{

    private OnPreHandleTouchEventListener preHandleTouchListener;


    public RefreshListViewPreHandleTouchEvent(Context context) {
        super(context);
    }

    public RefreshListViewPreHandleTouchEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshListViewPreHandleTouchEvent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        // The listener is told of every event, including moves and cancels, before the list
        // handles it.
        if(preHandleTouchListener !=  null){
            preHandleTouchListener.onPreHandleTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnPreHandleTouchEventListener(OnPreHandleTouchEventListener preHandleTouchEventListener){
        // Only one listener is held; a new call replaces it, and null stops the notifications.
        preHandleTouchListener = preHandleTouchEventListener;
    }

    public interface OnPreHandleTouchEventListener {

        void onPreHandleTouchEvent(MotionEvent event);

    }
}
