/*
 * Turns raw touches on a k-line chart into pan, pinch, fling and long-press callbacks for one
 * IKLineGestureListener. onTouch first feeds each event to a GestureDetector and a
 * ScaleGestureDetector, then updates its own down, up and move state. Scrolling is skipped while a
 * pinch or long press is active. Otherwise scroll distance is measured from the anchor startX and
 * checked against the model's startNum and the raw data size. Both addGestureListener and
 * setChartData must be called before touches arrive, since onTouch only tracks state when a model
 * is set and onLongPress, onScale and onTouch call the listener directly.
 */
package com.belrovia.wealth.financechart.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;

import java.util.List;

public class KLineGestureListenerImpl extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    private static final String TAG = KLineGestureListenerImpl.class.getSimpleName();
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;


    private IKLineGestureListener mListener;

    /**
     * Public flag that onTouch recomputes after each handled event; it is true while startNum is
     * below mCurrentSize. The onScroll branch for distanceX >= 0 runs only while it is set.
     */
    public boolean mMoveLeft = false;

    /**
     * Public flag written by onScroll; it is cleared when a scroll with negative distanceX arrives
     * at startNum 0 or less.
     */
    public boolean mMoveRight = true;

    /**
     * Snapshot of the raw data size, taken on each down event, so data set in the middle of a
     * gesture takes effect at the next touch.
     */
    private int mCurrentSize = 0;

    /**
     * True from a long press until an up, cancel or pointer-up. While it is set, onScroll is
     * ignored and moves are relayed to onLongPress.
     */
    private boolean isLongPress;

    /**
     * True between onScaleBegin and onScaleEnd; it blocks scrolling and the mMoveLeft refresh in
     * onTouch.
     */
    private boolean mOnScaling = false;

    /**
     * Anchor x for scroll distance. It is reset on each down and whenever the listener reports a
     * scroll as consumed.
     */
    private float startX;

    private ChartBaseDataModel mChartBaseDataModel;

    private List mRawData;

    /**
     * Holds the unmasked action of the last down event; onScroll and isMoving allow panning only
     * while it is ACTION_POINTER_DOWN, the initial value, or ACTION_DOWN.
     */
    private int myPointerDown = MotionEvent.ACTION_POINTER_DOWN;

    /**
     * X of the last down or up event, compared with myMoveX by isMoving.
     */
    private float myTouchX = 0;

    /**
     * X of the last move event.
     */
    private float myMoveX = 0;

    public KLineGestureListenerImpl(Context context) {
        mGestureDetector = new GestureDetector(context, this);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    // horizontal distance between two x coordinates
    private static float distance(float x1, float x2) {
        float dx = x1 - x2;
        // Squaring and then taking the root yields the absolute difference, so 100 and 130 give 30
        // in either order.
        return (float) Math.sqrt(dx * dx);
    }

    /**
     * A list of size 0 or 1 leaves mCurrentSize at its previous value; only a null list resets it
     * to 0.
     */
    private void initCurrentSize() {
        if (mRawData != null) {
            if (mRawData.size() > 1) {
                mCurrentSize = mRawData.size();
            }
        }else{
            mCurrentSize = 0;
        }
    }

    public void addGestureListener(IKLineGestureListener listener) {
        mListener = listener;
    }

    /**
     * Lets a caller start or end long-press mode from outside. The listener is told first, then
     * the flag is set, and the flag gates scrolling and move relays.
     */
    public void forceSetLongpress(float x, float y, boolean isLongPress) {
        mListener.onLongPress(x, y, isLongPress);
        this.isLongPress = isLongPress;
    }

    public boolean isMoving(){
        // Moving once the finger drifts more than 1 px from the down x, e.g. 100 to 101.5, or the
        // stored action is neither ACTION_POINTER_DOWN nor ACTION_DOWN.
        if((myMoveX - myTouchX > 1) || (myMoveX - myTouchX < -1) || (myPointerDown != MotionEvent.ACTION_POINTER_DOWN && myPointerDown != MotionEvent.ACTION_DOWN)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Forwarded unchanged, and only when a listener is set.
        if (mListener != null)
            mListener.onFling(e1, e2, velocityX, velocityY);

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Fired by the GestureDetector. Setting isLongPress makes later moves report their
        // positions, and the next release ends the press with show false.
        mListener.onLongPress(e.getX(), e.getY(), true);
        isLongPress = true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        LoggerFactory.getTraceLogger().info(TAG, "owen-onScale");
        // Sends the span change since the last scale event, with the focus x. For example, a
        // previous span of 200 and a current span of 230 give +30 for spreading fingers; 230 then
        // 200 gives -30.
        mListener.onScale(detector.getCurrentSpan() - detector.getPreviousSpan(), detector.getFocusX());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Keeps onScroll and the mMoveLeft refresh idle until onScaleEnd.
        mOnScaling = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mOnScaling = false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // A pinch or long press takes priority, so the scroll is swallowed.
        if (mOnScaling || isLongPress) {
            return true;
        }

        if (myPointerDown == MotionEvent.ACTION_POINTER_DOWN || myPointerDown == MotionEvent.ACTION_DOWN) {
            // Distance is measured from the anchor, not from the last event. With startX 100 and
            // e2 at 130 it is 30; if the listener declines, the next event at 140 gives 40.
            float distance = distance(e2.getX(), startX);
            // GestureDetector's distanceX is the previous x minus the current x, so a negative
            // value means the finger moved right; the direction flag passed on is true here.
            if (distanceX < 0) {
                // At startNum 0 or below, nothing is sent and only mMoveRight is cleared.
                if(mChartBaseDataModel.startNum <=0){
                    mMoveRight = false;
                }else{
                    mMoveLeft = true;
                    // The anchor moves only when the listener returns true, so small moves add up
                    // until it consumes them.
                    if(mListener.onScroll(distance, mMoveLeft)){
                        startX = e2.getX();
                    }
                }

            } else {
                // Finger still or moving left; this is handled only while mMoveLeft is set.
                if (mMoveLeft) {
                    if (mChartBaseDataModel.startNum < mCurrentSize) {
                        // At startNum 0, a drag whose current x is at or right of the first down x
                        // is ignored.
                        if (mChartBaseDataModel.startNum == 0 && e2.getX() >= e1.getX()) {
                            return true;
                        }
                        mMoveRight = true;
                        // The direction flag is false in this branch.
                        if(mChartBaseDataModel.startNum >= 0 && mListener.onScroll(distance, false)){
                            startX = e2.getX();
                        }
                    } else {
                        // startNum has reached the data size, so leftward handling stops.
                        mMoveLeft = false;
                        mMoveRight = true;

                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        LoggerFactory.getTraceLogger().info(TAG, "onSingleTapUp");
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The detectors run before the state updates below, so their callbacks for this event see
        // startX and the flags left by earlier events.
        mGestureDetector.onTouchEvent(event);
        mScaleGestureDetector.onTouchEvent(event);

        if (mChartBaseDataModel != null) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    myPointerDown = event.getAction();
                    // A new finger resets the scroll anchor and refreshes the data size.
                    startX = event.getX();
                    initCurrentSize();
                    mListener.onTouch(event.getX(), event.getY(), true);
                    myTouchX = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    // Any lifted finger ends a long press, reported with show false.
                    if (isLongPress) {
                        mListener.onLongPress(event.getX(), event.getY(), false);
                        isLongPress = false;
                    }
                    mListener.onTouch(event.getX(), event.getY(), false);
                    myTouchX = event.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    LoggerFactory.getTraceLogger().info("oliver", "move");
                    if (isLongPress) {
                        // During a long press, each move repeats onLongPress with show true at the
                        // new position.
                        mListener.onLongPress(event.getX(), event.getY(), true);
                    }
                    myMoveX = event.getX();
                    break;
            }
            // Recomputed after every handled event. For example, startNum 50 with 120 items sets
            // mMoveLeft true, and startNum 120 sets it false.
            if (!isLongPress && !mOnScaling) {
                if(mChartBaseDataModel.startNum >= mCurrentSize){
                    mMoveLeft = false;
                }else{
                    mMoveLeft = true;
                }
            }
            return true;
        }

        // Without a model the detectors still see the event, but false is returned and no state
        // changes.
        return false;
    }

    public void setChartData(ChartBaseDataModel chartBaseDataModel) {
        // A null model leaves mRawData as it was. The raw data is read as an untyped list, and its
        // size is taken only on the next down event.
        this.mChartBaseDataModel = chartBaseDataModel;
        if(mChartBaseDataModel != null){
            mRawData = (List) mChartBaseDataModel.rawData;
        }
    }
}
