package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: when its content is at its top, pulling it down reveals the
 * listener's APOverView above it; released past the over view's height it shows the over view
 * loading and asks the listener to refresh, until refreshFinished. The content is this view's
 * child (from the layout or addView).
 */
public class APPullRefreshView extends FrameLayout {

    /**
     * Supplies the over view and refreshes the page.
     */
    public interface RefreshListener {
        /** Whether a pull may refresh now. */
        boolean canRefresh();

        APOverView getOverView();

        void onRefresh();
    }

    private RefreshListener mRefreshListener;
    private APOverView mOverView;
    private int mOverViewHeight;
    private boolean mEnablePull = true;
    private boolean mLoading;
    private boolean mPulling;
    private float mDownY;
    private final int mTouchSlop;

    public APPullRefreshView(Context context) {
        this(context, null);
    }

    public APPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Takes the listener's over view and puts it above the content.
     */
    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
        if (mOverView != null) {
            removeView(mOverView);
        }
        mOverView = listener == null ? null : listener.getOverView();
        if (mOverView != null) {
            mOverView.init();
            mOverViewHeight = mOverView.getOverViewHeight();
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mOverViewHeight, Gravity.TOP);
            params.topMargin = -mOverViewHeight;
            addView(mOverView, 0, params);
        }
    }

    public void setEnablePull(boolean enable) {
        mEnablePull = enable;
    }

    /**
     * Shows the over view loading and refreshes, as after a pull.
     */
    public void autoRefresh() {
        if (mOverView == null || mLoading) {
            return;
        }
        startLoading();
    }

    /**
     * Ends the refresh and hides the over view.
     */
    public void refreshFinished() {
        mLoading = false;
        if (mOverView != null) {
            mOverView.onFinish();
            mOverView.setState(APOverView.STATE_NORMAL);
        }
        scrollTo(0, 0);
    }

    private void startLoading() {
        mLoading = true;
        scrollTo(0, -mOverViewHeight);
        mOverView.setState(APOverView.STATE_LOAD);
        mOverView.onLoad();
        mRefreshListener.onRefresh();
    }

    private boolean canPull() {
        return mEnablePull && !mLoading && mOverView != null && mRefreshListener.canRefresh()
                && !contentCanScrollUp();
    }

    private boolean contentCanScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mOverView && child.getVisibility() == VISIBLE) {
                return child.canScrollVertically(-1);
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mPulling = true;
                    mDownY = ev.getY();
                    mOverView.onOpen();
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // The content follows the finger at half its speed.
                int offset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                scrollTo(0, -offset);
                if (offset >= mOverViewHeight) {
                    if (mOverView.getState() != APOverView.STATE_OVER) {
                        mOverView.setState(APOverView.STATE_OVER);
                        mOverView.onOver();
                    }
                } else {
                    mOverView.onPullto(mOverViewHeight <= 0 ? 1 : (double) offset / mOverViewHeight, APOverView.STATE_NORMAL);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                if (mOverView.getState() == APOverView.STATE_OVER) {
                    startLoading();
                } else {
                    scrollTo(0, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
