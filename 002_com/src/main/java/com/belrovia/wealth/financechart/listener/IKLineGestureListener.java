/*
 * Callbacks that gesture handlers send to a chart: pinch span change with focus x, fling, scroll
 * distance with a direction flag, long-press position with a show flag, touch down or up,
 * parent-scroll toggling and click.
 */
package com.belrovia.wealth.financechart.listener;

import android.view.MotionEvent;

public interface IKLineGestureListener {

    public void onScale(float deltaSpan,float focusX);

    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                            float velocityY);

    /**
     * The return value tells the caller whether the scroll was consumed; KLineGestureListenerImpl
     * moves its scroll anchor only when it is true.
     */
    public boolean onScroll(float distance,boolean direction);

    public void onLongPress(float x,float y,boolean isShow);

    public void onTouch(float x,float y,boolean isDown);

    public void disableParentScroll(boolean disable);

    public void onClick();
}
