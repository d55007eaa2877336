/*
 * Lets the user drag a chart sideways to reveal a hint bar and, after a long enough pull, asks for
 * more data. Child 0 is the inflated hint bar and child 1 is the chart, cast to
 * KLineHorizontalView; mPadding, a negative pull offset, places both in onLayout and updateView.
 * Touches go through dispatchTouchEvent to the GestureDetector, whose onScroll feeds move(), which
 * changes mPadding and mState. Lifting the finger calls release(), which starts Flinger to animate
 * mPadding while move() completes the state change. Once UpdateHandle.onUpdate fires, endUpdate
 * must be called to close the bar. Grid lines from the model passed to kLineOnDraw are drawn
 * behind the children.
 */
package com.belrovia.wealth.financechart.view.kline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.R;
import com.belrovia.wealth.financechart.StockGraphicsUtils;
import com.belrovia.wealth.financechart.listener.IKLineOnDrawListener;
import com.belrovia.wealth.financechart.listener.KLineGestureListenerImpl;
import com.belrovia.wealth.financechart.model.chart.ChartBaseDataModel;
import com.belrovia.wealth.financechart.model.chart.LineModel;

public class HorizontalPullRefreshView extends FrameLayout implements OnGestureListener, IKLineOnDrawListener {
    public static final String TAG = "HorizontalPullRefreshView";
    /**
     * CLOSE means no pull. OPEN and OPEN_MAX mean a finger drag below or at least MAX_LENGHT. The
     * _RELEASE states hold while the Flinger animates after the finger lifts. UPDATE waits on
     * onUpdate, and UPDATE_SCROLL is an update that is being dragged or was started by update().
     */
    public static final int STATE_CLOSE = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPEN_RELEASE = 3;
    public static final int STATE_OPEN_MAX = 4;
    public static final int STATE_OPEN_MAX_RELEASE = 5;
    public static final int STATE_UPDATE = 6;
    public static final int STATE_UPDATE_SCROLL = 7;
    /**
     * Static, so every instance shares it, and each init overwrites it with 60dp in pixels. It is
     * the hint bar width and the pull needed to trigger an update.
     */
    public static int MAX_LENGHT = 0;
    private Paint mPaint;

    /**
     * 当前横向拉出的偏移，拉出时为负值
     */
    private int mPadding;
    private int mState = STATE_CLOSE;
    private TextView mHintTextView;
    /**
     * Built with this view as listener, so its scroll callbacks arrive at onScroll below.
     */
    private GestureDetector mDetector = new GestureDetector(this);
    private UpdateHandle mUpdateHandle;
    private Flinger mFlinger = new Flinger();
    /**
     * True while Flinger runs; dispatchTouchEvent swallows every event until the animation ends.
     */
    boolean mIsAutoScroller;
    private boolean mInvisibleHintText;
    private String mDate;
    private ChartBaseDataModel mChartBaseDataModel;

    /**
     * Animates mPadding with a Scroller, posting itself on this view's queue once per frame. Each
     * frame's change in x goes to move() on the non-touch path.
     */
    class Flinger implements Runnable {
        private int mLastFlingX;
        private Scroller mScroller;


        public Flinger() {
            mScroller = new Scroller(getContext());
        }

        /**
         * Drops any pending frame, so a new animation replaces one still running.
         */
        private void startCommon() {
            removeCallbacks(this);
        }


        public void run() {
            final Scroller scroller = mScroller;
            boolean more = scroller.computeScrollOffset();

            final int x = scroller.getCurrX();
            // The scroller runs x from 0 to -distance, so a positive distance gives positive
            // deltas that raise mPadding. Example: mPadding -90 and distance 90 give deltas
            // summing to 90, ending at 0.
            final int delta = mLastFlingX - x;

            move(delta, false);
            updateView();
            if (more) {
                mLastFlingX = x;
                post(this);

            } else {
                // The last frame has already gone through move() above, so the final state is set
                // before touches are let through again.
                mIsAutoScroller = false;
                HorizontalPullRefreshView.this.removeCallbacks(this);
            }

        }

        public void startUsingDistance(int distance, int duration) {
            // A zero distance becomes -1, so the scroller ends at +1 and the total delta is -1, a
            // one pixel deeper pull.
            if (distance == 0) {
                distance--;
            }
            startCommon();
            mLastFlingX = 0;
            mScroller.startScroll(0, 0, -distance, 0, duration);
            mIsAutoScroller = true;
            post(this);
        }


    }

    /**
     * Called from move() when a released full pull turns into STATE_UPDATE.
     */
    public interface UpdateHandle {
        void onUpdate();
    }

    public HorizontalPullRefreshView(Context context) {
        super(context);
        mPaint = new Paint();
        init();
        addUpdateBar();
    }

    public HorizontalPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        init();
        addUpdateBar();
    }

    /**
     * Added in the constructor, so the hint bar comes before any other child and sits at index 0.
     */
    private void addUpdateBar() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View updateView = inflater.inflate(R.layout.horizonal_comment_logo_layout, null);
        mHintTextView = (TextView) updateView.findViewById(R.id.horizontal_refresh_hint);
        addView(updateView);
    }

    /**
     * Requires child 1 to be a KLineHorizontalView. Its listener's mMoveRight flag decides in
     * onScroll whether this view may take the drag.
     */
    private KLineGestureListenerImpl getTouchListener() {
        View childV = getChildAt(1);
        return ((KLineHorizontalView) childV).getTouchListener();
    }

    private void init() {
        // FrameLayout skips onDraw by default, and the grid lines need it.
        setWillNotDraw(false);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        MAX_LENGHT = StockGraphicsUtils.dip2px(getContext(), 60);
        setDrawingCacheEnabled(false);
        // Lets the children paint outside their bounds while they are offset.
        setClipChildren(false);
        mDetector.setIsLongpressEnabled(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // View.draw runs onDraw before drawing children, so these grid lines sit underneath the
        // chart.
        super.onDraw(canvas);
        drawRegion1GridHorizontal(canvas);
        drawRegionGrid1Vertical(canvas);
        drawRegionGrid2Vertical(canvas);
        drawRegion2GridHorizontal(canvas);
    }

    /**
     * Applies a drag delta to mPadding and moves the state machine, always returning true. Example
     * with MAX_LENGHT 120: mPadding -50 plus a touch delta of -80 gives -130, so OPEN becomes
     * OPEN_MAX.
     */
    final boolean move(float delta, boolean istouch) {
        // While an update runs, deeper pulls are ignored.
        if (mState == STATE_UPDATE && delta < 0) {
            return true;
        }
        // A finger drag during an update switches to UPDATE_SCROLL. In that state the pull cannot
        // go deeper once it reaches MAX_LENGHT.
        if (mState == STATE_UPDATE && istouch) {
            mState = STATE_UPDATE_SCROLL;
        } else if (mState == STATE_UPDATE_SCROLL && delta < 0 && -mPadding >= MAX_LENGHT) {
            return true;
        }
        mPadding += delta;
        // Clamped so the chart never moves left of its resting place.
        if (mPadding > 0) {
            mPadding = 0;
        }
        // Animation frames from Flinger. OPEN_MAX_RELEASE becomes UPDATE on the first frame, so
        // onUpdate fires once per release. The other states close when mPadding reaches 0.
        if (!istouch) {
            //普通动画状态处理
            if (mState == STATE_OPEN_MAX_RELEASE) {
                mState = STATE_UPDATE;
                if (mUpdateHandle != null)
                    mUpdateHandle.onUpdate();
            } else if (mState == STATE_UPDATE && mPadding == 0) {
                mState = STATE_CLOSE;
            } else if (mState == STATE_OPEN_RELEASE && mPadding == 0) {
                mState = STATE_CLOSE; //滚动结束，没有显示任何东西，状态设为关闭
            } else if (mState == STATE_UPDATE_SCROLL && mPadding == 0) {
                mState = STATE_CLOSE;
            }
            invalidate();
        } else {
            // Finger drags: track crossings of MAX_LENGHT and refresh the hint text at each
            // crossing.
            switch (mState) {
                case STATE_CLOSE: // 1
                    if (mPadding < 0) {
                        mState = STATE_OPEN; //滚动时，状态设为打开状态
                        showDefault();
                    }
                    break;
                case STATE_OPEN://2
                    if (Math.abs(mPadding) >= MAX_LENGHT) {
                        mState = STATE_OPEN_MAX;
                        showDefault();
                    } else if (mPadding == 0) {
                        mState = STATE_CLOSE;//放手前，滚动的时候，又恢复原状
                    }
                    break;
                case STATE_OPEN_RELEASE:
                // A drag that resumes from a released state picks OPEN_MAX or OPEN by comparing
                // the pull with the threshold.
                case STATE_OPEN_MAX_RELEASE: // 5
                    //已经弹起的情况下再进入的状态
                    if (istouch) {
                        if (Math.abs(mPadding) >= MAX_LENGHT) {
                            mState = STATE_OPEN_MAX;
                            showDefault();
                        } else if (Math.abs(mPadding) < MAX_LENGHT) {
                            mState = STATE_OPEN;
                            showDefault();
                        } else if (mPadding == 0) {
                            mState = STATE_CLOSE;//还原状态
                        }
                    } else {
                        if (mPadding == 0) {
                            mState = STATE_CLOSE;//还原状态
                        }
                    }
                    invalidate();
                    break;
                case STATE_OPEN_MAX: //4
                    if (Math.abs(mPadding) < MAX_LENGHT) {
                        mState = STATE_OPEN;
                        showDefault();
                    }
                    break;
                case STATE_UPDATE:
                    if (mPadding == 0) {
                        mState = STATE_CLOSE;
                    }
                    invalidate();
                    break;
            }
        }
        return true;
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector's distanceX is the previous x minus the current x, so a rightward finger
        // move is negative. Halving it makes the view trail the finger; a 40px right move gives d
        // -20.
        float d = (float) (distanceX * 0.5);
        // A leftward move with nothing pulled has nothing to push back, and the event is left to
        // the chart.
        if ((d >= 0 && mPadding >= 0)//满足第一个条件实在平台没有开启的情况下
                || getTouchListener().mMoveRight//内部视图处理右滑操作时，不滚动本控件
                ) {
            return false;
        }
        return move(d, true);
    }

    public void onShowPress(MotionEvent e) {

    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Routes each event. Up or cancel triggers release(). In the update states the children keep
     * receiving events. Unconsumed events outside every open state, or any event while the chart
     * rests at left 0, go to the children normally. Otherwise the children get a cancel, so the
     * chart drops its own gesture while this view drags.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mIsAutoScroller) {
            return true;
        }
        if (ev == null || mDetector == null) {
            return false;
        }
        boolean re = mDetector.onTouchEvent(ev);
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // release() decides consumption on up or cancel, replacing the detector's result.
            re = release();
        }
        if (mState == STATE_UPDATE || mState == STATE_UPDATE_SCROLL) {
            try {
                updateView();
            } catch (Exception e) {
                return false;
            }
            re = super.dispatchTouchEvent(ev);
        } else if ((!re && mState != STATE_OPEN && mState != STATE_OPEN_MAX && mState != STATE_OPEN_MAX_RELEASE && mState != STATE_OPEN_RELEASE)
                || getChildAt(1).getLeft() == 0) {
            try {
                updateView();
                re = super.dispatchTouchEvent(ev);
            } catch (Exception e) {
                re = false;
            }
        } else {
            try {
                // This is the same object as ev, so the incoming event itself is turned into
                // ACTION_CANCEL.
                MotionEvent cancelEvent = ev;
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancelEvent);
                updateView();
                re = true;
            } catch (Exception e) {
                re = false;
            }
        }
        return re;
    }

    /**
     * Moves the children to match mPadding by offsetting each one by the gap between its target
     * left and its current left. The chart's target left is -mPadding and the bar's is -MAX_LENGHT
     * - mPadding. Example: MAX_LENGHT 120 and mPadding -50 put the chart at 50 and the bar at -70,
     * showing its right 50px.
     */
    final void updateView() {

        View childAt1 = getChildAt(0);
        View childAt2 = getChildAt(1);
        if (childAt1 != null) {
            if (mDate == null) {
                mDate = "";
            }
            switch (mState) {
                case STATE_CLOSE:
                    // Closing moves only the chart back to 0.
                    childAt2.offsetLeftAndRight(-childAt2.getLeft());
                    break;
                case STATE_OPEN:
                case STATE_OPEN_RELEASE:
                    childAt2.offsetLeftAndRight(-mPadding - childAt2.getLeft());
                    childAt1.offsetLeftAndRight(-MAX_LENGHT - mPadding - childAt1.getLeft());
                    break;
                case STATE_OPEN_MAX:
                case STATE_OPEN_MAX_RELEASE:
                    childAt2.offsetLeftAndRight(-mPadding - childAt2.getLeft());
                    childAt1.offsetLeftAndRight(-MAX_LENGHT - mPadding - childAt1.getLeft());
                    break;
                case STATE_UPDATE:
                case STATE_UPDATE_SCROLL:
                    childAt2.offsetLeftAndRight(-mPadding - childAt2.getLeft());
                    showLoading();
                    childAt1.offsetLeftAndRight(-MAX_LENGHT - mPadding - childAt1.getLeft());
                    break;
            }
            invalidate();
        }

    }

    /**
     * Returns false when nothing is pulled, so the event counts as unconsumed. A pull shorter than
     * MAX_LENGHT animates back to 0. A pull at or past it animates to -MAX_LENGHT, where the bar
     * is fully shown. CLOSE and the update states start no animation but still return true.
     */
    private boolean release() {
        if (mPadding >= 0) {
            return false;
        }
        boolean re = true;
        switch (mState) {
            case STATE_OPEN:
            case STATE_OPEN_RELEASE:
                if (Math.abs(mPadding) < MAX_LENGHT) {
                    mState = STATE_OPEN_RELEASE;
                }
                scrollToClose();
                break;
            case STATE_OPEN_MAX:
            case STATE_OPEN_MAX_RELEASE:
                mState = STATE_OPEN_MAX_RELEASE;
                scrollToUpdate();
                break;
        }

        return re;
    }


    private void scrollToClose() {
        // mPadding is negative, so the distance is positive; for example, -90 gives 90.
        mFlinger.startUsingDistance(-mPadding, 300);
    }

    private void scrollToUpdate() {
        // Stops with the bar fully shown. Example: mPadding -150 and MAX_LENGHT 120 give 30,
        // ending at -120.
        mFlinger.startUsingDistance(-mPadding - MAX_LENGHT, 300);

    }

    /**
     * Text shown while dragging; it is blank when hiding was requested through invisibleHintText.
     */
    private void showDefault() {
        if (!mInvisibleHintText)
            mHintTextView.setText("\u52a0\u8f7d\u6570\u636e");
        else
            mHintTextView.setText("");
    }

    /**
     * Text shown while an update is running; it is likewise blank when hidden.
     */
    private void showLoading() {
        if (!mInvisibleHintText)
            mHintTextView.setText("\u52a0\u8f7d\u4e2d");
        else
            mHintTextView.setText("");
    }

    public void setUpdateHandle(UpdateHandle updateHandle) {
        this.mUpdateHandle = updateHandle;
    }

    /**
     * Ends the update that onUpdate started. It animates closed if the bar is still open, or else
     * resets the state at once; move() then returns to CLOSE when the animation reaches 0.
     */
    public void endUpdate(boolean onlineupAvailable) {
        if (mPadding != 0) {
            scrollToClose();
        } else {
            mState = STATE_CLOSE;
        }
        initInnerViewState(onlineupAvailable);
    }

    public void setUpdateDate(String date) {
        this.mDate = date;
    }

    /**
     * Draws the top and bottom borders of region 2; the bottom border spans region 1's width. Then
     * it draws region 2's horizontal grid lines, all in the first line's color. Each LineModel's
     * first two points give the ends.
     */
    protected void drawRegion2GridHorizontal(Canvas mCanvas) {

        if (mCanvas == null || mChartBaseDataModel == null)
            return;
        mPaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));
        mPaint.setColor(mChartBaseDataModel.region2Model.config.colorGridHorizontol);

        float upX1 = mChartBaseDataModel.region2Model.innerRect.left;
        float upY1 = mChartBaseDataModel.region2Model.innerRect.top;
        float upX2 = mChartBaseDataModel.region2Model.innerRect.right;
        float upY2 = mChartBaseDataModel.region2Model.innerRect.top;
        mCanvas.drawLine(upX1, upY1, upX2, upY2, mPaint);

        float downX1 = mChartBaseDataModel.region1Model.innerRect.left;
        float downY1 = mChartBaseDataModel.region2Model.innerRect.bottom;
        float downX2 = mChartBaseDataModel.region1Model.innerRect.right;
        float downY2 = mChartBaseDataModel.region2Model.innerRect.bottom;
        mCanvas.drawLine(downX1, downY1, downX2, downY2, mPaint);

        if (mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels.size() > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels.get(0).fillColor);
            paint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));

            for (LineModel lineModel : mChartBaseDataModel.region2Model.regionGridModel.horizontalLineModels) {
                float startX = lineModel.points.get(0).axisX;
                float startY = lineModel.points.get(0).axisY;
                float stopX = lineModel.points.get(1).axisX;
                float stopY = lineModel.points.get(1).axisY;
                mCanvas.drawLine(startX, startY, stopX, stopY, paint);
            }
        }

    }

    /**
     * Draws every region 1 vertical grid line in the first one's color, from its first two points.
     */
    protected void drawRegionGrid1Vertical(Canvas mCanvas) {

        if (mCanvas == null || mChartBaseDataModel == null)
            return;
        if (mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels.size() > 0) {
            mPaint.setColor(mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels.get(0).fillColor);
            mPaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));

            for (LineModel lineModel : mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels) {
                float startX = lineModel.points.get(0).axisX;
                float startY = lineModel.points.get(0).axisY;
                float stopX = lineModel.points.get(1).axisX;
                float stopY = lineModel.points.get(1).axisY;
                mCanvas.drawLine(startX, startY, stopX, stopY, mPaint);
            }
        }

    }


    /**
     * Lines whose pointsInterval exceeds 0.01 are logged as dashed and skipped, so only the others
     * are drawn here.
     */
    private void drawRegion1GridHorizontal(Canvas mCanvas) {

        if (mCanvas == null || mChartBaseDataModel == null)
            return;
        if (mChartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.size() > 0) {
            mPaint.setAntiAlias(true);
            mPaint.setColor(mChartBaseDataModel.region1Model.regionGridModel.horizontalLineModels.get(0).fillColor);
            mPaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));
            for (LineModel lineModel : mChartBaseDataModel.region1Model.regionGridModel.horizontalLineModels) {
                if (lineModel.pointsInterval > 0.01f) {
                    LoggerFactory.getTraceLogger().debug(TAG,"continue dash line");
                    continue;
                }
                float startX = lineModel.points.get(0).axisX;
                float startY = lineModel.points.get(0).axisY;
                float stopX = lineModel.points.get(1).axisX;
                float stopY = lineModel.points.get(1).axisY;
                mCanvas.drawLine(startX, startY, stopX, stopY, mPaint);
            }
        }

    }


    /**
     * Draws region 2's left and right borders in region 1's vertical line color, and only when
     * region 1 has vertical lines.
     */
    protected void drawRegionGrid2Vertical(Canvas mCanvas) {

        if (mCanvas == null || mChartBaseDataModel == null)
            return;

        if (mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels.size() > 0) {
            mPaint.setColor(mChartBaseDataModel.region1Model.regionGridModel.verticalLineModels.get(0).fillColor);
            mPaint.setStrokeWidth(StockGraphicsUtils.dip2px(getContext(), 0.5f));

            //底部左边流出宽度的间隔
            float r2startX = mChartBaseDataModel.region1Model.innerRect.left;
            float r2startY = mChartBaseDataModel.region2Model.innerRect.top;
            float r2endX = mChartBaseDataModel.region1Model.innerRect.left;
            float r2endY = mChartBaseDataModel.region2Model.innerRect.bottom;
            mCanvas.drawLine(r2startX, r2startY, r2endX, r2endY, mPaint);

            float r3startX = mChartBaseDataModel.region2Model.innerRect.right;
            float r3startY = mChartBaseDataModel.region2Model.innerRect.top;
            float r3endX = mChartBaseDataModel.region2Model.innerRect.right;
            float r3endY = mChartBaseDataModel.region2Model.innerRect.bottom;
            mCanvas.drawLine(r3startX, r3startY, r3endX, r3endY, mPaint);
        }

    }

    /**
     * mMoveLeft is always set true. mMoveRight false lets onScroll take rightward pulls; true
     * leaves them to the chart.
     */
    public void initInnerViewState(boolean onlineupAvailable) {
        if (onlineupAvailable) {
            getTouchListener().mMoveLeft = true;
            getTouchListener().mMoveRight = true;
        } else {
            getTouchListener().mMoveLeft = true;
            getTouchListener().mMoveRight = false;
        }

    }

    /**
     * Opens the bar fully in update mode without a gesture, and does not call onUpdate. The
     * children are repositioned 10ms later by a posted updateView.
     */
    public void update() {
        mPadding = -MAX_LENGHT;
        mState = STATE_UPDATE_SCROLL;
        postDelayed(new Runnable() {

            @Override
            public void run() {
                updateView();
            }
        }, 10);

    }

    /**
     * Switches to update mode but leaves mPadding and the children where they are.
     */
    public void updateWithoutOffset() {
        mState = STATE_UPDATE_SCROLL;
        invalidate();

    }

    public void invisibleHintText(boolean isInvisi) {
        mInvisibleHintText = isInvisi;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {

            // Uses the same positions as updateView, so a relayout keeps the current pull. The bar
            // is MAX_LENGHT wide and ends at the chart's left edge.
            getChildAt(0).layout(-MAX_LENGHT - mPadding, 0, -mPadding, getMeasuredHeight());
            getChildAt(1).layout(-mPadding, 0, getMeasuredWidth() - mPadding, getMeasuredHeight());
        } catch (java.lang.StringIndexOutOfBoundsException e) {
        }
    }


    public void setHintTextSize(int size) {
        if (mHintTextView != null) {
            mHintTextView.setTextSize(size);
        }
    }

    public void setHintTextColor(int color) {
        if (mHintTextView != null) {
            mHintTextView.setTextColor(color);
        }
    }

    /**
     * Keeps the model for the next onDraw and requests a redraw.
     */
    @Override
    public void kLineOnDraw(ChartBaseDataModel chartBaseDataModel) {
        mChartBaseDataModel = chartBaseDataModel;
        invalidate();
    }
}
