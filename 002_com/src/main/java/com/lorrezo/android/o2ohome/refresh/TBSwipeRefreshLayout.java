package com.lorrezo.android.o2ohome.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.lorrezo.android.o2ohome.refresh.TBRefreshHeader.RefreshState;

/**
 * Pull-to-refresh container of the home list: its content (the child from the layout) is pulled
 * down, at the drag rate, below a TBRefreshHeader. Released past the refresh distance it refreshes
 * until setRefreshing(false); with the second floor on, released past the second-floor distance the
 * content slides down to the tab bar and the listener is told SECOND_FLOOR_START, then
 * SECOND_FLOOR_END.
 */
public class TBSwipeRefreshLayout extends ViewGroup {

    /**
     * Supplies whether a pull may refresh now, and hears the refresh, the pull distance and every
     * header state change.
     */
    public interface OnPullRefreshListener {
        boolean canRefresh();

        void onRefresh();

        void onPullDistance(int distance);

        void onRefreshStateChanged(RefreshState oldState, RefreshState newState);
    }

    private static final int ANIMATE_DURATION = 300;

    private final TBRefreshHeader mHeader;
    private View mTarget;
    private OnPullRefreshListener mListener;
    private final int mTouchSlop;

    private float mDragRate = 0.5f;
    private int mHeaderViewHeight;
    private int mDistanceToRefresh;
    private int mDistanceToSecondFloor;
    private int mRefreshOffset;
    private boolean mSecondFloorEnabled;
    private boolean mLoadMoreEnabled = true;
    private boolean mHasTabbar;
    private int mTabHeight;
    private boolean mRefreshing;

    /** How far the content is pulled down, in pixels. */
    private int mCurrentOffset;
    private float mDownY;
    private boolean mBeingDragged;
    private ValueAnimator mAnimator;

    public TBSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public TBSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TBRefreshHeader(context);
        addView(mHeader);
        mHeaderViewHeight = mHeader.getHeaderHeight();
        mDistanceToRefresh = mHeader.getCanRefreshHeight();
    }

    private View getTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeader) {
                    mTarget = getChildAt(i);
                    break;
                }
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderViewHeight, MeasureSpec.EXACTLY));
    }

    /**
     * The header's bottom edge stays on the content's top edge.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mCurrentOffset;
        View target = getTarget();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mListener == null || canChildScrollUp()
                || (mAnimator != null && mAnimator.isRunning())) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged && ev.getY() - mDownY > mTouchSlop && mListener.canRefresh()) {
                    mBeingDragged = true;
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mBeingDragged) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) Math.max(0, (ev.getY() - mDownY) * mDragRate);
                moveTo(offset);
                if (mSecondFloorEnabled && offset >= mDistanceToSecondFloor) {
                    changeState(RefreshState.PREPARE_TO_SECOND_FLOOR);
                } else if (offset >= mDistanceToRefresh) {
                    changeState(RefreshState.RELEASE_TO_REFRESH);
                } else {
                    changeState(offset > 0 ? RefreshState.PULL_TO_REFRESH : RefreshState.NONE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                if (mSecondFloorEnabled && mCurrentOffset >= mDistanceToSecondFloor) {
                    manualToSecondFloor();
                } else if (mCurrentOffset >= mDistanceToRefresh) {
                    startRefresh(true);
                } else {
                    manualToStartPosition();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The header measures its pull with the refresh offset that the distances leave out.
     */
    private void moveTo(int offset) {
        int delta = offset - mCurrentOffset;
        mCurrentOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.offsetTopAndBottom(delta);
        }
        mHeader.offsetTopAndBottom(delta);
        mHeader.onPullDistance(offset, mRefreshOffset);
        if (mDistanceToRefresh > 0) {
            mHeader.setProgress(Math.min(1.0f, (float) offset / mDistanceToRefresh));
        }
        if (mListener != null) {
            mListener.onPullDistance(offset);
        }
    }

    private void changeState(RefreshState state) {
        RefreshState oldState = mHeader.getCurrentState();
        if (oldState == state) {
            return;
        }
        mHeader.changeToState(state);
        if (mListener != null) {
            mListener.onRefreshStateChanged(oldState, state);
        }
    }

    private void animateTo(int offset, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mCurrentOffset, offset);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (onEnd != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        onEnd.run();
                    }
                }
            });
        }
        mAnimator.start();
    }

    private void startRefresh(boolean notify) {
        mRefreshing = true;
        changeState(RefreshState.REFRESHING);
        animateTo(mDistanceToRefresh, null);
        if (notify && mListener != null) {
            mListener.onRefresh();
        }
    }

    /**
     * true shows the header refreshing without asking the listener to refresh; false ends a
     * refresh and moves the content back.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshing) {
                startRefresh(false);
            }
        } else if (mRefreshing) {
            mRefreshing = false;
            manualToStartPosition();
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Slides the content down to the tab bar (when there is one) and opens the second floor.
     */
    public void manualToSecondFloor() {
        if (!mSecondFloorEnabled) {
            return;
        }
        changeState(RefreshState.SECOND_FLOOR_START);
        int end = getHeight() - (mHasTabbar ? (int) (mTabHeight * getResources().getDisplayMetrics().density) : 0);
        animateTo(end, new Runnable() {
            @Override
            public void run() {
                changeState(RefreshState.SECOND_FLOOR_END);
            }
        });
    }

    public void manualToStartPosition() {
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                changeState(RefreshState.NONE);
            }
        });
    }

    public void manualToStartPositionImmediately() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mRefreshing = false;
        moveTo(0);
        changeState(RefreshState.NONE);
    }

    public TBRefreshHeader getRefresHeader() {
        return mHeader;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mListener = listener;
    }

    public void enableSecondFloor(boolean enable) {
        mSecondFloorEnabled = enable;
    }

    public boolean ismSecondFloorEnabled() {
        return mSecondFloorEnabled;
    }

    /**
     * Push-up loading is not taken over by this layout; the flag only records whether callers
     * allow it.
     */
    public void enableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    /**
     * Content pixels per finger pixel while pulling.
     */
    public void setDragRate(float dragRate) {
        mDragRate = dragRate;
    }

    public void setHeaderViewHeight(int height) {
        mHeaderViewHeight = height;
        requestLayout();
    }

    public int getHeaderViewHeight() {
        return mHeaderViewHeight;
    }

    public void setDistanceToRefresh(int distance) {
        mDistanceToRefresh = distance;
    }

    public void setDistanceToSecondFloor(int distance) {
        mDistanceToSecondFloor = distance;
    }

    /**
     * The height (title bar, status bar) the header sits below when not immersive.
     */
    public void setRefreshOffset(int offset) {
        mRefreshOffset = offset;
    }

    public int getRefreshOffset() {
        return mRefreshOffset;
    }

    public void setHasTabbar(boolean hasTabbar) {
        mHasTabbar = hasTabbar;
    }

    /**
     * In dp.
     */
    public void setTabHeight(int tabHeight) {
        mTabHeight = tabHeight;
    }
}
