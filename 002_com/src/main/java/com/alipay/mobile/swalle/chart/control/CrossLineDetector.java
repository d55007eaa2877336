/*
 * Turns a press-and-hold on a chart view into a cross-line session. A down event schedules a
 * delayed message. If the finger has neither lifted nor moved past the touch slop when that
 * message fires, the handler marks the long press and starts the cross line at the down x. While
 * long-pressed, each move reports its new x to the responsible view, and up or cancel ends the
 * session and drops the pending message. The responsible object must also be a View, because it is
 * cast to get its context and to request redraws.
 */
package com.alipay.mobile.swalle.chart.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class CrossLineDetector {
    public final static int SHOW_PRESS = 1;

    /**
     * Same object as responsible, cast once in the constructor; the cast throws if the responsible
     * is not a View.
     */
    private View view;
    private int touchSlop;
    /**
     * The squared slop lets the move check compare squared distances without taking a square root.
     */
    private int touchSlopSquare;
    private MotionEvent downEvent;
    private boolean pendingPress = false;  
    private ICrossLineResponsible responsible;
    private Handler handler;
    
    /**
     * Set by MyHandler when the delayed press fires, and cleared on every down, up and cancel.
     */
    boolean longPressed = false;
    private boolean inCrossLineDraw = false;
    
    public CrossLineDetector(ICrossLineResponsible responsible) {
        this.responsible = responsible;
        this.view = (View)responsible;
        // The handler is built with no looper argument, so it binds to the looper of the thread
        // that creates the detector.
        this.handler = new MyHandler(this);
        
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        touchSlopSquare = touchSlop * touchSlop;
    }
    
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        
        boolean handled = false;
        
        switch(ev.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            longPressed = false;
            pendingPress = true;
            
            // A copy of the down event, kept for slop checks on later moves; it is recycled on up
            // or cancel.
            downEvent = MotionEvent.obtain(ev);
            
            Message msg = Message.obtain();
            msg.what = SHOW_PRESS;
            Bundle bundle = new Bundle();
            bundle.putFloat("x", x);
            msg.setData(bundle);
            
            // The down time and sendMessageAtTime share the uptime clock, so the press fires the
            // tap timeout plus 50 ms after the finger went down, not after this call.
            handler.sendMessageAtTime(msg, ev.getDownTime() + ViewConfiguration.getTapTimeout() + 50);
            handled = true;
            
            break;
            
        
        // Falls through to cancel, so up and cancel end the gesture the same way.
        case MotionEvent.ACTION_UP:
            
        case MotionEvent.ACTION_CANCEL:
            longPressed = false;
            handler.removeMessages(SHOW_PRESS);
            pendingPress = false;
            
            downEvent.recycle();
            
            view.postInvalidate();
            
            // Ends the cross line only if one was started; otherwise it does nothing.
            updateCrossLine(false, 0);
            
            
            break;
        
        case MotionEvent.ACTION_MOVE:  
            if (longPressed) {
                responsible.onCrossLineMove(x);
                
                handled = true;
            } else if (pendingPress) {
                int dx = (int) (x - downEvent.getX());
                int dy = (int) (y - downEvent.getY());
                
                if (dx * dx + dy * dy > touchSlopSquare) {
                    pendingPress = false;
                    handler.removeMessages(SHOW_PRESS);
                    updateCrossLine(false, 0);
                }

                handled = false;
            } 
            
            break;
            
        case MotionEvent.ACTION_POINTER_UP: 
        case MotionEvent.ACTION_POINTER_DOWN: 
            break;
        }

        return handled;
    }

    
    /**
     * Guarded by inCrossLineDraw, so start and end each reach the responsible once per session,
     * however often this is called.
     */
    final void updateCrossLine(boolean show, float downX) {
        if (show) {
            if (!inCrossLineDraw) {
                responsible.onCrossLineStart(downX);
                inCrossLineDraw = true;
            }

        } else {

            if (inCrossLineDraw) {
                responsible.onCrossLineEnd();
                inCrossLineDraw = false;
            }
        }
    }
    
    public boolean isInCrossLineDraw() {
        return inCrossLineDraw;
    }

    /**
     * A static nested class that holds the detector explicitly; any message other than SHOW_PRESS
     * throws.
     */
    static class MyHandler extends Handler {

        private final CrossLineDetector detector;
        
        public MyHandler(CrossLineDetector detector) {
            this.detector = detector;
        }
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CrossLineDetector.SHOW_PRESS:
                    Bundle bundle = msg.getData();
                    detector.longPressed = true;
                    detector.updateCrossLine(true, bundle.getFloat("x"));
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg); 
            }
        }
        
    }

}
