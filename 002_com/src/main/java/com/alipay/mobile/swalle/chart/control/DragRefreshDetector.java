/*
 * Runs the state of a drag-to-refresh gesture and leaves offsets and display to an
 * IChartDragRefreshable. refreshStartOpen enters the opening state. Scrolls then either grow the
 * offset or close the session, and when the scroll ends the session either waits in pending or
 * starts closing. Closing animates the offset back to zero through RefreshAutoCloser, which posts
 * itself on the view each frame and calls finishClose at the end, returning the state to -1.
 */
package com.alipay.mobile.swalle.chart.control;

import android.content.Context;
import android.view.View;
import android.widget.Scroller;

public class DragRefreshDetector {

    public final static int STATE_OPENING = 0;
    public final static int STATE_PENDING = 1;
    public final static int STATE_AUTO_CLOSING = 2;
    public final static int STATE_CLOSED = 255;

    IChartDragRefreshable callback;
    /**
     * -1 means closed; it is both the start value and the value finishClose restores.
     */
    private int state = -1;
    private View view;
    private RefreshAutoCloser autoCloser;

    public DragRefreshDetector(IChartDragRefreshable callback, View view) {
        this.callback = callback;
        this.view = view;
        autoCloser = new RefreshAutoCloser(this);
    }

    final void finishClose() {
        state = -1;
        callback.onRefreshEndClose();
    }
    
    public Context getContext() {
        return view.getContext();
    }

    public int getState() {
        return state;
    }

    /**
     * Returns true while opening, pending or auto-closing, so the drag is consumed here; in any
     * other state it returns false and leaves the scroll to other targets.
     */
    public boolean onScrollBy(float distanceX) {
        boolean handled = false;
        if (state == STATE_PENDING || state == STATE_AUTO_CLOSING) {
            handled = true;
        } else if (state == STATE_OPENING) {
            // A drag that would take the offset below zero ends the session at once instead of
            // scrolling.
            if (callback.isDragToClose(distanceX)) {
                finishClose();
                callback.onRefreshEndClose();
            } else {
                callback.onRefreshOpeningScroll(distanceX);
            }
            
            handled = true;
        }

        return handled;
    }

    public void onScrollFinished() {
        if (state == STATE_OPENING) {
            // Only an opening session reacts. A drag that reached the pending width stays open,
            // and anything shorter animates closed.
            if (callback.isDragToPending()) {
                state = STATE_PENDING;
                callback.onRefreshPending();        
            } else {
                refreshStartClose();
            }
        } 
    }
    
    public void post(Runnable action) {
        view.post(action);
    }
    
    public void refreshStartClose() {
        // Nothing to animate at an offset of 0 or below, so the session closes at once.
        if (callback.getDragOffset() > 0) {
            state = STATE_AUTO_CLOSING;
            autoCloser.start(callback.getDragOffset());
            callback.onRefreshStartClose();
        } else {
            finishClose();
        }
    }

    public void refreshStartOpen() {
        state = STATE_OPENING;      
        callback.onRefreshStartOpen();
    }
    
    public void removeCallbacks(Runnable action) {
        view.removeCallbacks(action);
    }

    /**
     * Animates from 0 up to the start offset over 300 ms and passes each frame's increase, so the
     * callback can subtract it. Example: an offset of 120 with frame positions 40, 90 and 120
     * sends 40, 50 and 30, taking the offset to 0.
     */
    public static class RefreshAutoCloser implements Runnable {

        private boolean finished;
        final DragRefreshDetector detector;  
        private Scroller scroller;
        private int lastScrollX;

        public RefreshAutoCloser(DragRefreshDetector detector) {
            this.detector = detector;
            this.scroller = new Scroller(detector.getContext());
            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }

        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int dx = scroller.getCurrX() - lastScrollX;
                detector.callback.onRefreshClosing(dx);
                lastScrollX = scroller.getCurrX();
                detector.post(this);
            } else {
                finished = true;
                detector.finishClose();
                detector.removeCallbacks(this);
            }
        }

        public void start(int offset) {
            // Removing earlier posts first keeps a restarted close from running two frame loops.
            detector.removeCallbacks(this);
            lastScrollX = 0;
            finished = false;
            scroller.startScroll(0, 0, offset, 0, 300);
            detector.post(this);
        }
    }

}
