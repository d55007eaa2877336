/*
 * Gives empty bodies for the K-line chart gesture callbacks, so a subclass overrides only the
 * gestures it handles and every other callback does nothing.
 */
package com.belrovia.wealth.stock.stockdetail.listener;

import android.view.MotionEvent;

import com.belrovia.wealth.financechart.listener.IKLineGestureListener;

public class BaseKLineGestureListener implements IKLineGestureListener {

    @Override
    public boolean onScroll(float x, boolean isMore) {
        return false;
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    @Override
    public void onLongPress(float x, float y, boolean showDisplay) {

    }

    @Override
    public void onScale(float scale1, float scale2) {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onTouch(float x, float y, boolean singleTouch) {

    }

    @Override
    public void disableParentScroll(boolean disable) {

    }

}
