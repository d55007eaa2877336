/*
 * Gesture callbacks for PushOverView in which only onScroll acts; the other callbacks return false
 * or do nothing. onScroll ignores mostly horizontal drags and, once the content is scrolled to its
 * end, drives PushOverView.move with the delta kept in lastY.
 */
package com.alipay.mobile.publicadd.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

final class PushOverGestureListener implements GestureDetector.OnGestureListener {

    final PushOverView pushOverView;

    PushOverGestureListener(PushOverView pushOverView) {
        this.pushOverView = pushOverView;
    }

    @Override
    public boolean onDown(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
            final float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(final MotionEvent e) {
        // nothing to do
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
            final float distanceY) {
        boolean handle = false;
        // A drag with more horizontal than vertical travel is never handled, so sideways gestures
        // pass to the children.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            handle = false;
        } else {
            View content = pushOverView.getContentView();
            View overView = pushOverView.getOverView();
            if (content != null && overView != null) {
                if (content instanceof AdapterView) {
                    AdapterView<?> mAdapterView = (AdapterView<?>) content;
                    // For a list, pulling over starts only when the last item is visible and its
                    // bottom edge is not below the list, i.e. the list is scrolled fully to the
                    // end.
                    if (mAdapterView.getLastVisiblePosition() != mAdapterView.getCount() - 1) {
                        return false;
                    }
                    View lastVisibleChild = mAdapterView.getChildAt(mAdapterView.getChildCount() - 1);
                    if (lastVisibleChild != null && lastVisibleChild.getBottom() > mAdapterView.getHeight()) {
                        return false;
                    }
                    // A top equal to the list height means the over view is fully hidden. A
                    // negative distanceY (finger moving down) then has nothing to close.
                    if (overView.getTop() == mAdapterView.getHeight() && distanceY < 0) { return false; }
                } else if (content.getScrollY() < 0) {
                    return false;
                }

                // moves by the distance of the previous scroll event
                handle = pushOverView.move(pushOverView.lastY);
                // GestureDetector gives distanceY as previous minus current position. A 12 px
                // upward drag yields distanceY 12 and lastY -12, which the next scroll passes to
                // move to shift the views up.
                pushOverView.lastY = (int) -distanceY;
            }
        }
        return handle;
    }

    @Override
    public void onShowPress(final MotionEvent e) {
        // nothing to do
    }

    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }

}
