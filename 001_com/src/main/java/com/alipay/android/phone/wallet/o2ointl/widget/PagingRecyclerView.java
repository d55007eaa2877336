/*
 * Extends RecyclerView so that it asks a listener for the next page when the user scrolls near the
 * end of the list, and can show an indicator view as an extra last row. Forward scroll events call
 * startPaging(false). It checks the enabled, has-more and already-paging flags and how far the
 * last visible child is from the end, then sets mPaging and calls OnPagingRequestedListener. The
 * caller must report each finished load through notifyPagingCompleted, which clears mPaging.
 * Because mMore starts false, no page is requested until notifyPagingCompleted(true) has been
 * called once. updateAdapter wraps the caller's adapter in IndicatorAdapter whenever paging is
 * enabled and an indicator view exists.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.R;

public class PagingRecyclerView extends RecyclerView {
    /**
     * Package-private so IndicatorAdapter can read it when it counts the extra indicator row.
     */
    boolean mIndicatorEnabled = true;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == SCROLL_STATE_IDLE) {
                // Going idle re-arms the listener, so the next forward scroll may check for a page
                // again.
                mScrollingTracked = false;
            }
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            // Only positive dx or dy counts as scrolling toward the end. After a request sets
            // mScrollingTracked, later events in the same scroll are ignored until the scroll goes
            // idle.
            if (!mScrollingTracked && (dx > 0 || dy > 0)) {
                startPaging(false);
            }
        }
    };

    /**
     * The caller's own adapter, kept unwrapped, so item counts here never include the indicator
     * row.
     */
    private RecyclerView.Adapter mBaseAdapter;

    private boolean mMore;

    private OnPagingRequestedListener mOnPagingRequestedListener;

    /**
     * True from the moment a page is requested until notifyPagingCompleted is called.
     */
    private boolean mPaging;

    private boolean mPagingEnabled;

    /**
     * A layout resource waiting to be inflated until a layout manager exists; set to 0 once a view
     * is supplied directly.
     */
    private int mIndicatorLayout;

    private View mIndicator;
    boolean mScrollingTracked;

    private int mTrigger;

    public PagingRecyclerView(final Context context) {
        super(context);
        initialize(context, null);
    }

    public PagingRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public PagingRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(final Context context, final AttributeSet attrs) {
        // Registered through super in initialize, which every constructor calls.
        super.addOnScrollListener(mOnScrollListener);

        // styleable indices: 0 = paging enabled, 1 = indicator layout, 2 = trigger
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagingRecyclerView, 0, 0);
        setPagingEnabled(a.getBoolean(0, false));
        // The default trigger is 1. If there is no layout manager yet, setIndicator only stores
        // the resource id, and setLayoutManager inflates it later.
        setTrigger(a.getInteger(2, 1));
        setIndicator(a.getResourceId(1, 0));
        a.recycle();
    }

    /**
     * With force true the position check is skipped, which is how an indicator click requests a
     * page; the three guards still apply.
     */
    final void startPaging(final boolean force) {
        if (!mPagingEnabled || !mMore || mPaging) {
            return;
        }

        boolean flag = force;
        if (!force && mBaseAdapter != null) {
            final int itemCount = mBaseAdapter.getItemCount();
            final int childCount = getChildCount();
            // With an empty adapter or no laid-out children, nothing is requested unless forced.
            if (itemCount != 0 && childCount != 0) {
                // page when the last visible child is within mTrigger items of the end
                if (itemCount - this.getChildAdapterPosition(this.getChildAt(childCount - 1)) <= mTrigger) {
                    flag = true;
                }
            }
        }

        if (flag) {
            // Both flags are set before the callback, so any startPaging call made during the
            // request returns at the mPaging guard.
            mPaging = true;
            mScrollingTracked = true;
            if (mOnPagingRequestedListener != null) {
                mOnPagingRequestedListener.onPagingRequested();
            }
        }
    }

    private void updateAdapter(final boolean force) {
        RecyclerView.Adapter baseAdapter = mBaseAdapter;
        // A new wrapper is built on every call, so when wrapping applies the adapter is always
        // re-set. Without wrapping, a call with force false skips an unchanged adapter.
        if (mPagingEnabled && mIndicator != null && baseAdapter != null) {
            baseAdapter = new IndicatorAdapter(this, baseAdapter, mIndicator);
        }
        if (force || baseAdapter != this.getAdapter()) {
            super.setAdapter(baseAdapter);
        }
    }

    public View getIndicator() {
        return mIndicator;
    }

    public int getTrigger() {
        return mTrigger;
    }

    public boolean hasMore() {
        return mMore;
    }

    public boolean isIndicatorEnabled() {
        return mIndicatorEnabled;
    }

    public boolean isPaging() {
        return mPaging;
    }

    public void notifyPagingCompleted(final boolean hasMore) {
        mPaging = false;
        // A change to hasMore triggers a recheck, for example the first call with true when the
        // list is already short enough. Repeated calls with the same value only clear mPaging.
        if (mMore != hasMore) {
            mMore = hasMore;
            // the current scroll position may already call for the next page
            startPaging(false);
        }
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {
        mBaseAdapter = adapter;
        // Forced, so calling setAdapter again with the same adapter still re-sets it.
        updateAdapter(true);
    }

    public void setIndicator(final int layoutResId) {
        // Negative ids become 0, and 0 leaves the current indicator view as it is.
        mIndicatorLayout = Math.max(layoutResId, 0);
        if (mIndicatorLayout != 0) {
            if (this.getLayoutManager() != null) {
                // Inflated against this view without attaching, so the root gets RecyclerView
                // layout params.
                setIndicator(LayoutInflater.from(this.getContext()).inflate(mIndicatorLayout, this, false));
            }
        }
    }

    public void setIndicator(final View indicator) {
        // A directly supplied view replaces any resource still waiting for a layout manager.
        mIndicatorLayout = 0;
        if (mIndicator != indicator) {
            if (mIndicator != null) {
                // Detaches the old indicator from this list so its clicks no longer request pages.
                mIndicator.setOnClickListener(null);
            }
            mIndicator = indicator;
            if (mIndicator != null) {
                ViewGroup.LayoutParams lp = mIndicator.getLayoutParams();

                if (lp != null) {
                    // Params made for another parent type are converted to ones this RecyclerView
                    // accepts.
                    if (! this.checkLayoutParams(lp)) {
                        lp = this.generateLayoutParams(lp);
                        indicator.setLayoutParams(lp);
                    }
                } else if (this.getLayoutManager() != null) {
                    lp = this.generateDefaultLayoutParams();
                    indicator.setLayoutParams(lp);
                }

                mIndicator.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        PagingRecyclerView.this.startPaging(true);
                    }
                });
            }
            // Rewraps the base adapter so the new indicator is used as the last row.
            updateAdapter(false);
        }
    }

    public void setIndicatorEnabled(final boolean indicatorEnabled) {
        if (mIndicatorEnabled != indicatorEnabled) {
            mIndicatorEnabled = indicatorEnabled;
            final RecyclerView.Adapter adapterTemp = this.getAdapter();
            if (adapterTemp instanceof IndicatorAdapter) {
                // Makes the wrapper recount, adding or removing the indicator row; nothing happens
                // when the adapter is not wrapped.
                adapterTemp.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setLayoutManager(final RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        // Inflates a pending indicator resource now that a layout manager can provide params.
        if (mIndicator == null) {
            setIndicator(mIndicatorLayout);
        }
    }

    public void setOnPagingRequestedListener(final OnPagingRequestedListener onPagingRequestedListener) {
        mOnPagingRequestedListener = onPagingRequestedListener;
    }

    public void setPagingEnabled(final boolean pagingEnabled) {
        if (mPagingEnabled != pagingEnabled) {
            mPagingEnabled = pagingEnabled;
            updateAdapter(false);
        }
    }

    public void setTrigger(final int trigger) {
        // Negative values become 0. With 0, a page is requested only once the last visible child
        // is at or past the end of the base items.
        mTrigger = Math.max(trigger, 0);
    }

    public void switchIndicatorChild(final int childId) {
        if (mIndicator instanceof ViewGroup) {
            final ViewGroup root = (ViewGroup) mIndicator;
            for (int i = 0, length = root.getChildCount(); i <  length; i++) {
                final View childView = root.getChildAt(i);
                // Shows only the child whose id matches and sets the others GONE. If no child
                // matches, all are hidden. A non-ViewGroup indicator is left unchanged.
                childView.setVisibility(childView.getId() == childId ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Positions below the wrapped count pass through to the wrapped adapter, and the one extra
     * position after them is the indicator. Because the indicator comes last, positions of the
     * wrapped items need no shifting.
     */
    class IndicatorAdapter extends RecyclerView.Adapter {

        /**
         * Wrapped view types are passed through unshifted, so a holder reports the wrapped
         * adapter's own type. The indicator keeps MIN_VALUE.
         */
        private static final int VIEW_TYPE_ADAPTER_OFFSET = 0;

        /**
         * The wrapped adapter must not use this view type itself, because it marks the indicator
         * row.
         */
        private static final int VIEW_TYPE_INDICATOR = Integer.MIN_VALUE;

        private final RecyclerView.Adapter mAdapter;

        private final IndicatorHolder mIndicatorHolder;

        final PagingRecyclerView pagingRecyclerView;

        IndicatorAdapter(final PagingRecyclerView pagingRecyclerView, final RecyclerView.Adapter adapter, final View indicator) {
            super();
            this.pagingRecyclerView = pagingRecyclerView;
            mAdapter = adapter;
            mIndicatorHolder = new IndicatorHolder(indicator);
        }

        @Override
        public int getItemCount() {
            if (pagingRecyclerView.mIndicatorEnabled) {
                return mAdapter.getItemCount() + 1;
            }
            return mAdapter.getItemCount();
        }

        @Override
        public long getItemId(final int i) {
            // The indicator row has no id.
            return i < mAdapter.getItemCount() ? mAdapter.getItemId(i) : RecyclerView.NO_ID;
        }

        @Override
        public int getItemViewType(final int position) {
            return position < mAdapter.getItemCount() ? mAdapter.getItemViewType(position)
                    + VIEW_TYPE_ADAPTER_OFFSET : IndicatorAdapter.VIEW_TYPE_INDICATOR;
        }

        @Override
        public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
            if (mAdapter != null) {
                mAdapter.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The indicator holder is never bound, so its content is changed only through the view
            // itself, for example with switchIndicatorChild.
            if (holder != mIndicatorHolder) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            if (viewType != IndicatorAdapter.VIEW_TYPE_INDICATOR) {
                return mAdapter.onCreateViewHolder(parent, viewType - VIEW_TYPE_ADAPTER_OFFSET);
            }
            else {
                // The same holder instance is returned each time; the indicator is a single view.
                return mIndicatorHolder;
            }
        }

        @Override
        public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
            if (mAdapter != null) {
                mAdapter.onDetachedFromRecyclerView(recyclerView);
            }
        }

        @Override
        public void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
            // Lifecycle callbacks for the indicator holder are kept from the wrapped adapter,
            // which did not create it.
            if (mAdapter != null && holder != mIndicatorHolder) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
            if (mAdapter != null && holder != mIndicatorHolder) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(final RecyclerView.ViewHolder holder) {
            if (mAdapter != null && holder != mIndicatorHolder) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public void registerAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
            // Registering on both adapters lets the wrapped adapter's change notifications reach
            // the RecyclerView directly. Its positions still match, since the indicator row comes
            // after them.
            super.registerAdapterDataObserver(observer);
            if (mAdapter != null) {
                mAdapter.registerAdapterDataObserver(observer);
            }
        }

        @Override
        public void setHasStableIds(final boolean hasStableIds) {
            // Mirrored so that both adapters agree on stable ids.
            super.setHasStableIds(hasStableIds);
            if (mAdapter != null) {
                mAdapter.setHasStableIds(hasStableIds);
            }
        }

        @Override
        public void unregisterAdapterDataObserver(final RecyclerView.AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            if (mAdapter != null) {
                mAdapter.unregisterAdapterDataObserver(observer);
            }
        }

    }

    static class IndicatorHolder extends RecyclerView.ViewHolder {

        IndicatorHolder(final View itemView) {
            super(itemView);
        }

    }

    /**
     * The implementor starts loading the next page and calls notifyPagingCompleted when it is
     * done, saying whether more remain.
     */
    public interface OnPagingRequestedListener {

        void onPagingRequested();

    }

}
