/*
 * Routes a view's touch events to a cross-line detector, a pinch detector and a gesture detector,
 * and passes the results to the registered scroll and scale targets. The touch listener gives the
 * cross-line detector first claim, then the scale detector, and passes events to the gesture
 * detector only while no pinch is in progress. Scroll distances are forwarded with their sign
 * flipped, and the pinch factor is accumulated, clamped and cut to two decimals before it is
 * reported. On up or cancel, targets that were scrolling get one onScrollFinished.
 */
package com.alipay.mobile.swalle.chart.control;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ScrollAndScaleDetector {
    private final String tag = "ScrollAndScaleDetector";
    
    private Context context;

    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    /**
     * Raw lists filled in pairs by addTarget; each loop casts the elements to the interface it
     * expects.
     */
    List scrollables;
    List scalables;
    CrossLineDetector crossLineDetector;
    
    /**
     * Set by onScroll and cleared on up or cancel, so onScrollFinished is sent once per gesture.
     */
    boolean scrolling;
    boolean scaling = false;

    /**
     * The total zoom since construction, not the step of one event; it starts at 1 and stays
     * between the min and max factors.
     */
    float scaleFactor;
    float minScaleFactor;
    float maxScaleFactor;

    public ScrollAndScaleDetector(final Context context) {
        this.context = context;
        scrollables = new ArrayList();
        scalables = new ArrayList();
        scaleFactor = 1.0f;
        minScaleFactor = 0.5f;
        maxScaleFactor = 2.0f;
        
        gestureDetector = new GestureDetector(this.context, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                if (scrollables != null) {
                    for (Iterator ix = scrollables.iterator(); ix.hasNext(); ) {
                        IChartScrollable scrollable = (IChartScrollable)ix.next();
                        scrollable.onTouchDown();
                    }
                }

                // Returning true from onDown lets GestureDetector go on to report scrolls and
                // flings for this gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY) {

                if (scrollables != null) {
                    for (Iterator ix = scrollables.iterator(); ix.hasNext(); ) {
                        IChartScrollable scrollable = (IChartScrollable)ix.next();
                        scrollable.onStartFling(velocityX, velocityY);
                    }
                }
                 
                // Every target is told of the fling; the false return does not change that.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                //no response
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                    float distanceY) {
                scrolling = true;

                if (scrollables != null) {
                    for (Iterator ix = scrollables.iterator(); ix.hasNext(); ) {
                        IChartScrollable scrollable = (IChartScrollable)ix.next();
                        // GestureDetector gives the distance as previous position minus current
                        // position, so negating it yields the finger's movement: a move of 10 px
                        // to the right reports 10.
                        scrollable.onScrollBy(-1.0f * distanceX);
                    }
                }
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                //no response
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

        });

        scaleDetector = new ScaleGestureDetector(this.context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {


                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Multiplies in this event's step and then clamps. Example: a factor of
                        // 1.9 with a step of 1.1 gives 2.09, which is clamped to 2.0.
                        scaleFactor *= detector.getScaleFactor();
                        scaleFactor = Math.max(minScaleFactor,
                                Math.min(scaleFactor, maxScaleFactor));

                        // keep two decimal places of the factor passed to the targets
                        float sf = 100.0f;
                        // Example: 1.2378 becomes (int)123.78 = 123 and is reported as 1.23;
                        // positive factors are cut down, never rounded up.
                        float reportedFactor = (int)(scaleFactor*sf) /sf;
                        
                        if (scalables != null) {
                            for (Iterator ix = scalables.iterator(); ix.hasNext();) {
                                IChartScalable scalable = (IChartScalable) ix.next();
                                scalable.onScale(detector.getFocusX(), reportedFactor);
                            }
                        }

                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        scaling = true;  
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector scaleDetector) {  
                        scaling = false;
                    }

                });

    }
    
    public void addTarget(IChartScrollable scrollable, IChartScalable scalable) {
        this.scrollables.add(scrollable);
        this.scalables.add(scalable);
    }

    public float getMaxScaleFactor() {
        return maxScaleFactor;
    }

    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    public View.OnTouchListener getOnTouchListener() {
        return touchListener;
    }

    /**
     * Initialized as a field, so getOnTouchListener returns this same instance every time.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

            if (crossLineDetector != null) {
                boolean handled = crossLineDetector.onTouchEvent(event);  
                    
                // Only a handled event that is neither a down nor multi-touch is consumed here, so
                // the down still reaches the gesture detectors and a second finger can start a
                // pinch.
                if (handled == false || maskedAction == MotionEvent.ACTION_DOWN || event.getPointerCount() >1)
                    ;
                else
                    return true;
                
                // While a cross line is drawn, the remaining events stay out of scrolling and
                // scaling.
                if (crossLineDetector.isInCrossLineDraw())
                    return true;
            }
            
            // The scale detector sees every event, while the gesture detector is skipped during a
            // pinch so that pinching does not also scroll.
            boolean result = scaleDetector.onTouchEvent(event);
            if (!scaleDetector.isInProgress()) {
                result = gestureDetector.onTouchEvent(event);
            }

            if (maskedAction == MotionEvent.ACTION_UP || maskedAction == MotionEvent.ACTION_CANCEL) {
                if (scrolling) {
                    scrolling = false;

                    if (scrollables != null) {
                        for (Iterator ix = scrollables.iterator(); ix.hasNext(); ) {
                            IChartScrollable scrollable = (IChartScrollable)ix.next();
                            scrollable.onScrollFinished();
                        }
                    }
                }

                if (scaling) {
                    scaling = false;
                }

                // Up and cancel always report false after the cleanup.
                result = false;
            }

            return result;
        }
    };

    public void setCrossLineDetector(CrossLineDetector crossLineDetector) {
        this.crossLineDetector = crossLineDetector;
    }

    /**
     * Takes effect on the next pinch step, since onScale reads the bounds each time.
     */
    public void setMaxScaleFactor(float factor) {
        maxScaleFactor = factor;
    }
    
    public void setMinScaleFactor(float factor) {
        minScaleFactor = factor;
    }

}
