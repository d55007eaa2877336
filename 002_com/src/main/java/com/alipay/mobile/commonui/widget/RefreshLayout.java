/*
 * Hosts one content view between an optional header above it and an optional footer below it, and
 * reveals them by scrolling the layout itself. onInterceptTouchEvent decides per gesture whether
 * the content view keeps the touches or this layout takes them. onTouchEvent then moves scrollY
 * between minus the header height and plus the footer height. On release it either starts
 * refreshing or animates back to 0. onMeasure caches the header and footer heights that bound the
 * drag, and a Scroller, advanced in computeScroll, drives every animation.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class RefreshLayout extends LinearLayout {
    /**
     * Static and shared by all instances, which works because the interpolator keeps no state.
     */
    private static final ScrollInterpolator scrollInterpolator = new ScrollInterpolator();
    /**
     * scrollState is written only through setScrollState, and nothing in this class reads it back.
     */
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;
    /**
     * -1 means no pointer is tracked; a DOWN sets it and UP or CANCEL after a drag clears it.
     */
    private int activePointerId;
    /**
     * Stays at -1 until onMeasure runs with a footer present; it is read only when footerView is
     * not null.
     */
    private float footerHeight = -1.0F;
    private OnFooterRefreshListener footerRefreshListener;
    private View footerView;
    private int flickThreshold;
    private float headerHeight = -1.0F;
    private OnHeaderRefreshListener headerRefreshListener;
    private View headerView;
    private float initialDownX;
    private float initialDownY;
    private float lastX;
    private float lastY;
    private int maxFlingVelocity;
    /**
     * When false, onInterceptTouchEvent returns false during any refresh, so every touch goes to
     * the content view.
     */
    private boolean scrollingWhileRefreshingEnabled;
    private Scroller scroller;
    private int scrollState;
    private int touchSlop;
    private View targetView;
    private VelocityTracker velocityTracker;
    /**
     * dragging and unableToDrag together hold the decision made for the current gesture: take it
     * over, leave it to the child, or still undecided.
     */
    private boolean dragging;
    private boolean unableToDrag;
    /**
     * Changed only by setHeaderRefreshing; footerRefreshing is likewise changed only by
     * setFooterRefreshing.
     */
    private boolean headerRefreshing;
    private boolean footerRefreshing;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollingWhileRefreshingEnabled = false;
        this.headerRefreshing = false;
        this.footerRefreshing = false;
        this.activePointerId = -1;
        this.scrollState = SCROLL_STATE_IDLE;
        // Lets the view draw itself instead of skipping draw, which the scroll animation's
        // invalidate and computeScroll cycle depends on.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // The paging slop is the larger slop that pagers use, so small finger jitter does not
        // start a pull.
        this.touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        // 400 dp converted to pixels; for example, a density of 2.0 gives 800.
        this.flickThreshold = ((int) (400.0F * density));
        this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        this.scroller = new Scroller(context, scrollInterpolator);
    }

    // Builds a measure spec for a header or footer from its layout dimension.
    private static int getChildMeasureSpec(int childDimension, int parentSize) {
        // 0 is MeasureSpec.UNSPECIFIED.
        int mode = 0;

        // A fixed size of 120 gives EXACTLY 120. -1 (MATCH_PARENT) gives EXACTLY the parent size.
        // -2 (WRAP_CONTENT) and any other negative value give UNSPECIFIED with size 0.
        if (childDimension >= 0) {
            parentSize = childDimension;
            mode = MeasureSpec.EXACTLY;
        } else if (childDimension == -1) {
            mode = MeasureSpec.EXACTLY;
        } else if (childDimension == -2) {
            parentSize = 0;
            mode = 0;
        } else {
            parentSize = 0;
        }
        return MeasureSpec.makeMeasureSpec(parentSize, mode);
    }

    /**
     * Does not clear activePointerId; the callers in onTouchEvent do that themselves.
     */
    private void resetTouch() {
        this.dragging = false;
        this.unableToDrag = false;
        if (this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
        }
    }

    private void setScrollState(int state) {
        if (this.scrollState != state) {
            this.scrollState = state;
        }
    }

    /**
     * True when the target can still move toward its end. From ICE_CREAM_SANDWICH on, the platform
     * answers. Before that, an AbsListView counts as scrollable if its last item is not visible,
     * or if its last child's bottom lies past the bottom padding edge. With 20 items and last
     * visible position 15, 15 < 19 gives true.
     */
    public boolean canChildScrollDown() {
        boolean canScroll = false;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            boolean result;
            if ((this.targetView instanceof AbsListView)) {
                AbsListView absListView = (AbsListView) this.targetView;
                View lastChild = absListView.getChildAt(absListView.getChildCount() - 1);
                if (lastChild != null) {
                    if ((absListView.getLastVisiblePosition() < -1 + absListView.getCount()) || (lastChild.getBottom() > absListView.getHeight() - absListView.getPaddingBottom())) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            } else {
                if (this.targetView.getBottom() > getPaddingBottom()) {
                    result = true;
                } else {
                    result = false;
                }
            }
            canScroll = result;
        } else {
            canScroll = ViewCompat.canScrollVertically(this.targetView, 1);
        }
        return canScroll;
    }

    public boolean canChildScrollUp() {
        // Starts as true, so a non-list target with scrollY above 0 on older platforms reports
        // that it can scroll.
        boolean canScroll = true;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if ((this.targetView instanceof AbsListView)) {
                AbsListView absListView = (AbsListView) this.targetView;
                // An empty list, or a first child at position 0 whose top sits at or below the top
                // padding, counts as already at the top.
                if ((absListView.getChildCount() <= 0) || ((absListView.getFirstVisiblePosition() <= 0) && (absListView.getChildAt(0).getTop() >= absListView.getPaddingTop())))
                    canScroll = false;
            } else {
                if (this.targetView.getScrollY() <= 0)
                    canScroll = false;
            }
        } else {
            canScroll = ViewCompat.canScrollVertically(this.targetView, -1);
        }
        return canScroll;
    }

    /**
     * Called during drawing; each call moves to the scroller's current point and posts another
     * frame, until the scroller finishes.
     */
    @Override
    public void computeScroll() {
        if ((!this.scroller.isFinished()) && (this.scroller.computeScrollOffset())) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = this.scroller.getCurrX();
            int y = this.scroller.getCurrY();
            if ((oldX != x) || (oldY != y))
                scrollTo(x, y);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Picks the first child that is neither the header nor the footer and caches it; once it is
     * set, later children are never picked.
     */
    protected void ensureTarget() {
        if (this.targetView == null) {
            int i = 0;
            while (i < getChildCount()) {
                View child = getChildAt(i);
                if ((!child.equals(this.headerView)) && (!child.equals(this.footerView))) {
                    this.targetView = child;
                    return;
                }
                i++;
            }
        }
    }

    public boolean getFooterRefreshing() {
        return this.footerRefreshing;
    }

    public View getFooterView() {
        return this.footerView;
    }

    public boolean getHeaderRefreshing() {
        return this.headerRefreshing;
    }

    public View getHeaderView() {
        return this.headerView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ensureTarget();
        // Without a content view, or while disabled, the layout never intercepts. It also never
        // intercepts during a refresh unless scrolling while refreshing was enabled.
        if ((this.targetView == null) || (!isEnabled()) || (((this.headerRefreshing) || (this.footerRefreshing)) && (!this.scrollingWhileRefreshingEnabled)))
            return false;
        int action = MotionEventCompat.getActionMasked(motionEvent);
        // CANCEL or UP ends the gesture and clears all drag state.
        if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) {
            this.dragging = false;
            this.unableToDrag = false;
            this.activePointerId = -1;
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
            return false;
        }
        // After DOWN, the choice made earlier in the gesture holds until UP or CANCEL.
        if (action != MotionEvent.ACTION_DOWN) {
            if (this.dragging)
                return true;
            if (this.unableToDrag)
                return false;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastX = (this.initialDownX = motionEvent.getX());
                this.lastY = (this.initialDownY = motionEvent.getY());
                this.activePointerId = MotionEventCompat.getPointerId(motionEvent, 0);
                this.unableToDrag = false;
                this.scroller.computeScrollOffset();
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int pointerId = this.activePointerId;
                if (pointerId == -1)
                    break;
                int pointerIndex = MotionEventCompat.findPointerIndex(motionEvent, pointerId);
                if (pointerIndex < 0)
                    break;
                float x = MotionEventCompat.getX(motionEvent, pointerIndex);
                float xDiff = Math.abs(x - this.lastX);
                float y = MotionEventCompat.getY(motionEvent, pointerIndex);
                float dy = y - this.lastY;
                float yDiff = Math.abs(y - this.initialDownY);
                // The checks run in a fixed order. First, an open header or footer is closed. Then
                // the child may scroll if it can. Then a pull is refused when no header or footer
                // exists on that side. Last comes the vertical slop test.
                if ((getScrollY() < 0) && (dy < 0.0F)) {
                    // Header is open and the finger moves up: take over to close it.
                    this.dragging = true;
                    // Shifting lastY by the slop means onTouchEvent moves the layout only by
                    // travel beyond the slop. With a slop of 16 and a down at y=100, lastY becomes
                    // 116, so a later move to 132 scrolls by 16 instead of jumping by 32.
                    if (dy > 0.0F)
                        this.lastY = (this.initialDownY + this.touchSlop);
                    else
                        this.lastY = (this.initialDownY - this.touchSlop);
                    this.lastX = x;
                    return true;
                } else if ((getScrollY() > 0) && (dy > 0.0F)) {
                    // Footer is open and the finger moves down: take over to close it.
                    this.dragging = true;
                    if (dy > 0.0F)
                        this.lastY = (this.initialDownY + this.touchSlop);
                    else
                        this.lastY = (this.initialDownY - this.touchSlop);
                    this.lastX = x;
                    return true;
                } else if (((dy > 0.0F) && (canChildScrollUp())) || ((dy < 0.0F) && (canChildScrollDown()))) {
                    this.lastX = x;
                    this.lastY = y;
                    this.unableToDrag = true;
                    return false;
                } else if (((dy > 0.0F) && (this.headerView == null)) || ((dy < 0.0F) && (this.footerView == null))) {
                    this.lastX = x;
                    this.lastY = y;
                    this.unableToDrag = true;
                    return false;
                } else if ((yDiff > this.touchSlop) && (0.5F * yDiff > xDiff)) {
                    this.dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (dy > 0.0F)
                        this.lastY = (this.initialDownY + this.touchSlop);
                    else
                        this.lastY = (this.initialDownY - this.touchSlop);
                    this.lastX = x;
                } else if (xDiff > this.touchSlop) {
                    this.unableToDrag = true;
                }
                break;
            default:
                break;
        }
        // Movements seen while intercepting are recorded too, so the velocity computed on UP
        // covers the whole gesture.
        if (this.velocityTracker == null)
            this.velocityTracker = VelocityTracker.obtain();
        this.velocityTracker.addMovement(motionEvent);
        // Returning true takes the gesture from the child, which then gets CANCEL, and later
        // events go to onTouchEvent.
        return this.dragging;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ensureTarget();
        if (this.targetView != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            View target = this.targetView;
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int contentWidth = width - getPaddingLeft() - getPaddingRight();
            int contentHeight = height - getPaddingTop() - getPaddingBottom();
            target.layout(paddingLeft, paddingTop, contentWidth + paddingLeft, paddingTop + contentHeight);
            if (this.headerView != null) {
                int headerWidth = this.headerView.getMeasuredWidth();
                int headerMeasuredHeight = this.headerView.getMeasuredHeight();
                this.headerView.layout(paddingLeft, paddingTop - headerMeasuredHeight, paddingLeft + headerWidth, paddingTop);
            }
            if (this.footerView != null) {
                int footerWidth = this.footerView.getMeasuredWidth();
                int footerMeasuredHeight = this.footerView.getMeasuredHeight();
                int footerTop = paddingTop + contentHeight;
                this.footerView.layout(paddingLeft, footerTop, footerWidth + paddingLeft, footerTop + footerMeasuredHeight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();

        if (this.targetView != null) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            View target = this.targetView;
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
            if (this.headerView != null) {
                ViewGroup.LayoutParams headerParams = this.headerView.getLayoutParams();
                if (headerParams != null) {
                    this.headerView.measure(getChildMeasureSpec(headerParams.width, widthSize), getChildMeasureSpec(headerParams.height, heightSize));

                } else {
                    // With no layout params, the view is measured again from its previous measured
                    // size in UNSPECIFIED mode.
                    this.headerView.measure(MeasureSpec.makeMeasureSpec(this.headerView.getMeasuredWidth(), MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(this.headerView.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
                }
            }
            if (this.footerView != null) {
                ViewGroup.LayoutParams footerParams = this.footerView.getLayoutParams();
                if (footerParams != null) {
                    this.footerView.measure(getChildMeasureSpec(footerParams.width, widthSize), getChildMeasureSpec(footerParams.height, heightSize));
                } else {
                    this.footerView.measure(MeasureSpec.makeMeasureSpec(this.footerView.getMeasuredWidth(), MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(this.footerView.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));
                }
            }
            // These cached heights bound the drag in onTouchEvent and set the release thresholds.
            if (this.headerView != null)
                this.headerHeight = this.headerView.getMeasuredHeight();
            if (this.footerView != null)
                this.footerHeight = this.footerView.getMeasuredHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // Anything other than a DOWN that touches a screen edge is handled, and in that case the
        // method always returns true.
        if ((event.getAction() != MotionEvent.ACTION_DOWN) || (event.getEdgeFlags() == 0)) {
            if (this.velocityTracker == null)
                this.velocityTracker = VelocityTracker.obtain();
            this.velocityTracker.addMovement(event);
            switch (MotionEvent.ACTION_MASK & event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops any running settle animation so the finger picks up at the current
                    // offset.
                    this.scroller.abortAnimation();
                    this.lastX = (this.initialDownX = event.getX());
                    this.lastY = (this.initialDownY = event.getY());
                    this.activePointerId = MotionEventCompat.getPointerId(event, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves change the offset only after onInterceptTouchEvent has marked the
                    // gesture as a drag.
                    if (this.dragging) {
                        int pointerIndex = MotionEventCompat.findPointerIndex(event, this.activePointerId);
                        if (pointerIndex < 0)
                            break;
                        float y = MotionEventCompat.getY(event, pointerIndex);
                        float dy = y - this.lastY;
                        this.lastY = y;
                        float minScrollY;
                        if (this.headerView == null)
                            minScrollY = 0.0F;
                        else
                            minScrollY = -this.headerHeight;
                        int minScroll = (int) minScrollY;

                        float maxScrollY;
                        if (this.footerView == null)
                            maxScrollY = 0.0F;
                        else
                            maxScrollY = this.footerHeight;
                        int maxScroll = (int) maxScrollY;
                        // A finger moving down (dy > 0) lowers scrollY and shows the header. Only
                        // the limit in the direction of travel is clamped. With headerHeight 150,
                        // scrollY -140 and dy 20, the raw -160 is clamped to -150.
                        int newScrollY = (int) (getScrollY() - dy);
                        if (dy > 0.0F) {
                            if (newScrollY <= minScroll)
                                newScrollY = minScroll;
                        } else if (dy < 0.0F) {
                            if (newScrollY >= maxScroll)
                                newScrollY = maxScroll;
                        }
                        scrollTo(getScrollX(), newScrollY);
                        // The percent is negative and grows with the pull; at -75 with a 150
                        // header it is -75*100/150 = -50.
                        if ((newScrollY < 0) && (this.headerRefreshListener != null) && (this.headerView != null) && (this.headerView.getMeasuredHeight() > 0))
                            this.headerRefreshListener.onHeaderDrag(this, this.headerView, newScrollY * 100 / this.headerView.getMeasuredHeight());

                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    if (this.dragging) {
                        // A cancelled drag always animates back to 0 over the fixed 250 ms.
                        simpleScrollTo(getScrollX(), 0);
                        this.activePointerId = -1;
                        resetTouch();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (this.dragging) {
                        VelocityTracker tracker = this.velocityTracker;
                        // 1000 gives pixels per second, capped at the system maximum fling
                        // velocity; the vertical velocity is the value taken.
                        tracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
                        int finalXVelocity = (int) VelocityTrackerCompat.getYVelocity(tracker, this.activePointerId);
                        if (getScrollY() < 0) {
                            // Refresh starts once the pull passes half the height. With
                            // headerHeight 150, scrollY -90 starts a header refresh, while -60
                            // animates back. At scrollY 0 neither branch runs.
                            if (getScrollY() < -this.headerHeight * 0.5F) {
                                setHeaderRefreshing(true);
                            } else {
                                smoothScrollTo(getScrollX(), 0, finalXVelocity);
                            }
                        } else if (getScrollY() > 0) {
                            if (getScrollY() > 0.5F * this.footerHeight) {
                                setFooterRefreshing(true);
                            } else {
                                smoothScrollTo(getScrollX(), 0, finalXVelocity);
                            }
                        }
                        this.activePointerId = -1;
                        resetTouch();
                    }
                    break;
                default:
                    break;
            }
            handled = true;
        }
        return handled;
    }

    // Children may not stop this layout from intercepting touch events.
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Does nothing without a footer. true scrolls to show the whole footer and calls the listener
     * right away, before the animation ends; false scrolls back to 0.
     */
    public void setFooterRefreshing(boolean refreshing) {
        if (this.footerView != null) {
            this.footerRefreshing = refreshing;
            if (refreshing) {
                simpleScrollTo(getScrollX(), (int) this.footerHeight);
                if (this.footerRefreshListener != null) {
                    this.footerRefreshListener.onFooterFresh(this, this.footerView);
                }
            } else {
                simpleScrollTo(getScrollX(), 0);
            }
        }
    }

    /**
     * The new footer is appended as the last child. Its layout params are passed along as they
     * are.
     */
    public void setFooterView(View view) {
        if (this.footerView != null)
            removeView(this.footerView);
        this.footerView = view;
        if (this.footerView != null)
            addView(view, view.getLayoutParams());
    }

    /**
     * Same pattern as setFooterRefreshing, but it scrolls to minus the header height and notifies
     * the header listener.
     */
    public void setHeaderRefreshing(boolean refreshing) {
        if (this.headerView != null) {
            this.headerRefreshing = refreshing;
            if (refreshing) {
                simpleScrollTo(getScrollX(), (int) -this.headerHeight);
                if (this.headerRefreshListener != null) {
                    this.headerRefreshListener.onHeaderFresh(this, this.headerView);
                }
            } else {
                simpleScrollTo(getScrollX(), 0);
            }
        }
    }

    /**
     * Adds the header at index 0, ahead of any content view.
     */
    public void setHeaderView(View view) {
        if (this.headerView != null)
            removeView(this.headerView);

        this.headerView = view;
        if (view != null) {
            addView(view, 0, view.getLayoutParams());
        }
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.footerRefreshListener = listener;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerRefreshListener = listener;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        this.scrollingWhileRefreshingEnabled = enabled;
    }

    /**
     * Adds the view as the last child and sets it as the target directly, in place of the child
     * ensureTarget would pick.
     */
    public void setTargetView(View view) {
        if (view.getParent() != null) {
            throw new IllegalStateException("The specified child already has a parent. You must call removeView() on the child's parent first.");
        } else {
            addView(view);
            this.targetView = view;
            return;
        }
    }

    /**
     * Animates over a fixed 250 ms and marks the state as SETTLING; when it is already at the
     * target point, it only sets IDLE.
     */
    void simpleScrollTo(int x, int y) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        int dx = x - scrollX;
        int dy = y - scrollY;
        if ((dx == 0) && (dy == 0)) {
            setScrollState(SCROLL_STATE_IDLE);
        } else {
            setScrollState(SCROLL_STATE_SETTLING);
            this.scroller.startScroll(scrollX, scrollY, dx, dy, 250);
            ViewCompat.postInvalidateOnAnimation(this);
        }

    }

    /**
     * Duration is 4 times round(1000 * |dy| / |velocity|) ms, capped at 600. With dy 60 and
     * velocity 1200, that is 4 * 50 = 200 ms. A velocity of 0 becomes 1, avoiding a division by
     * zero and giving the 600 ms cap. Unlike simpleScrollTo, it leaves the scroll state unchanged.
     */
    void smoothScrollTo(int x, int y, int velocity) {
        int scrollX = getScrollX();
        int scrollY = getScrollY();
        int dx = x - scrollX;
        int dy = y - scrollY;
        if (velocity == 0) {
            velocity = 1;
        }
        if ((dx != 0) || (dy != 0)) {
            int scaledDistance = Math.round(1000 * Math.abs((float) dy / Math.abs(velocity)));
            this.scroller.startScroll(scrollX, scrollY, dx, dy, Math.min(4 * scaledDistance, 600));
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * onFooterFresh runs each time setFooterRefreshing(true) is called while a footer exists.
     */
    public static abstract interface OnFooterRefreshListener {
        public abstract void onFooterFresh(RefreshLayout layout, View view);
    }

    /**
     * onHeaderFresh runs when the header refresh starts; onHeaderDrag runs on every drag move that
     * leaves the header partly open.
     */
    public static abstract interface OnHeaderRefreshListener {
        public abstract void onHeaderFresh(RefreshLayout layout, View view);

        public abstract void onHeaderDrag(RefreshLayout layout, View view, int percent);
    }
}
