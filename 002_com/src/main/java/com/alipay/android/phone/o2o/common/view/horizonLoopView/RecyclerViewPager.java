package com.alipay.android.phone.o2o.common.view.horizonLoopView;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that snaps to one page at a time and tells its listeners when the page changes.
 * setAspectRatio fixes the height to the width divided by the ratio.
 */
public class RecyclerViewPager extends RecyclerView {

    /**
     * Told with the old and the new page position after each page change.
     */
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final List<OnPageChangedListener> mOnPageChangedListeners = new ArrayList<OnPageChangedListener>();
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private int mCurrentPosition;
    private float mAspectRatio;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSnapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mOnPageChangedListeners.add(listener);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mAspectRatio > 0) {
            int width = MeasureSpec.getSize(widthSpec);
            heightSpec = MeasureSpec.makeMeasureSpec((int) (width / mAspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        changePosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        changePosition(position);
    }

    /**
     * After a drag or fling settles, the page that snapped into place becomes the current one.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            View snapView = mSnapHelper.findSnapView(getLayoutManager());
            if (snapView != null) {
                changePosition(getChildAdapterPosition(snapView));
            }
        }
    }

    void changePosition(int position) {
        if (position == NO_POSITION || position == mCurrentPosition) {
            return;
        }
        int oldPosition = mCurrentPosition;
        mCurrentPosition = position;
        for (OnPageChangedListener listener : new ArrayList<OnPageChangedListener>(mOnPageChangedListeners)) {
            listener.OnPageChanged(oldPosition, position);
        }
    }
}
