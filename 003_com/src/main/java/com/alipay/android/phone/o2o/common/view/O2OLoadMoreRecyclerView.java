/*
 * Extends RecyclerView with scroll-driven paging. setAdapter wraps the caller's adapter in
 * AutoLoadAdapter, which appends a footer row as the last item while mIsFooterEnable is set. A
 * scroll listener installed in init calls loadMore when scrolling goes idle or a zero-distance
 * scroll is reported. loadMore fires LoadMoreListener.onLoadMore only when the last visible
 * position is the final adapter item, and then marks the view as loading. The caller must end each
 * load with notifyMoreFinish, which clears the loading flag, says whether further loads are
 * allowed and refreshes the adapter; until then no further onLoadMore fires.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.R;

public class O2OLoadMoreRecyclerView extends RecyclerView {
    /**
     * View type the wrapping adapter gives the footer row; the adapter code compares against the
     * literal -1.
     */
    public static final int TYPE_FOOTER = -1;
    public static final int TYPE_NORMAL = 0;
    /**
     * Wrapper built by setAdapter, or null when no adapter is set; its item count includes the
     * footer.
     */
    private AutoLoadAdapter mAutoLoadAdapter;
    /**
     * Cleared by notifyMoreFinish(false), so loadMore stops firing once the caller reports there
     * is no more data.
     */
    private boolean mIsAutoLoadMoreEnable = true;

    /**
     * Package-private so AutoLoadAdapter can read it when counting items and choosing view types.
     */
    boolean mIsFooterEnable = true;
    /**
     * Blocks repeated onLoadMore calls while a request is outstanding. It is set in loadMore and
     * cleared by notifyMoreFinish, notifyClear and setAdapter.
     */
    private boolean mIsLoadingMore = false;
    private LoadMoreListener mListener;
    /**
     * Holds -1 after setAdapter or notifyClear, which makes the next notifyMoreFinish refresh the
     * whole data set. Once notifyMoreFinish has set it to 0, loadMore stores the last visible
     * position here, and the following finish refreshes only that item.
     */
    private int mLoadMorePosition = -1;
    /**
     * Empty keeps the text from the footer layout; any other value replaces it on each footer
     * bind.
     */
    String mLoadMoreText = "";

    public O2OLoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public O2OLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public O2OLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Largest of the per-span positions; for example {7, 9} gives 9. An empty array returns
     * Integer.MIN_VALUE.
     */
    private int getMaxPosition(int[] positions) {
        int max = -2147483648;
        int length = positions.length;
        for (int k = 0; ; k++) {
            if (k >= length)
                return max;
            int position = positions[k];
            max = Math.max(max, position);
        }
    }

    /**
     * Smallest of the per-span positions; for example {4, 2} gives 2. An empty array returns
     * Integer.MAX_VALUE.
     */
    private int getMinPosition(int[] positions) {
        int min = 2147483647;
        int length = positions.length;
        for (int k = 0; ; k++) {
            if (k >= length)
                return min;
            int position = positions[k];
            min = Math.min(min, position);
        }
    }

    /**
     * Turns off item animations and declares a fixed size, then installs the scroll listener that
     * drives paging.
     */
    private void init() {
        setItemAnimator(null);
        setHasFixedSize(true);
        super.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is SCROLL_STATE_IDLE, so the footer is checked once a drag or fling has
                // stopped.
                if (newState == 0)
                    O2OLoadMoreRecyclerView.this.loadMore();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView reports a zero-distance scroll after a layout pass. New data that
                // leaves the footer on screen therefore triggers a load without the user
                // scrolling.
                if ((dx == 0) && (dy == 0))
                    O2OLoadMoreRecyclerView.this.loadMore();
            }
        });
    }

    // Requests more data once the footer (last item) has become visible.
    final void loadMore() {
        if ((this.mListener != null) && (this.mIsAutoLoadMoreEnable) && (!this.mIsLoadingMore)) {
            int lastVisiblePosition = getLastVisiblePosition();
            // Example: 10 wrapped items plus the footer give a count of 11, so only a last visible
            // position of 10 triggers a load.
            if (1 + lastVisiblePosition == this.mAutoLoadAdapter.getItemCount()) {
                // Set before the listener runs, so scroll callbacks that arrive during onLoadMore
                // are ignored.
                setLoadingMore(true);
                // The position is recorded only after notifyMoreFinish has moved it off -1; the
                // first load after setAdapter or notifyClear leaves it at -1.
                if (-1 != this.mLoadMorePosition)
                    this.mLoadMorePosition = lastVisiblePosition;
                this.mListener.onLoadMore();
            }
        }
    }

    /**
     * Asks the layout manager for the first visible adapter position. Staggered grids use the
     * smallest first position across spans, and other layout managers give 0.
     */
    public int getFirstVisiblePosition() {
        if ((getLayoutManager() instanceof LinearLayoutManager))
            return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if ((getLayoutManager() instanceof GridLayoutManager))
            return ((GridLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        if ((getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] positions = new int[layoutManager.getSpanCount()];
            return getMinPosition(layoutManager.findFirstVisibleItemPositions(positions));
        }
        return 0;
    }

    /**
     * Returns the caller's adapter rather than the wrapper, or null before any adapter is set.
     */
    public Adapter getInternalAdapter() {
        if (this.mAutoLoadAdapter == null)
            return null;
        return this.mAutoLoadAdapter.getInternalAdapter();
    }

    /**
     * Mirrors getFirstVisiblePosition but takes the largest per-span position. Any other layout
     * manager is treated as showing everything, giving item count minus one. Positions count the
     * footer row.
     */
    public int getLastVisiblePosition() {
        if ((getLayoutManager() instanceof LinearLayoutManager))
            return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if ((getLayoutManager() instanceof GridLayoutManager))
            return ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if ((getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] positions = new int[layoutManager.getSpanCount()];
            return getMaxPosition(layoutManager.findLastVisibleItemPositions(positions));
        }
        return getLayoutManager().getItemCount() - 1;
    }

    /**
     * Resets the paging state so a new load may start and the next finish refreshes the whole
     * list; mIsAutoLoadMoreEnable is left unchanged.
     */
    public void notifyClear() {
        this.mLoadMorePosition = -1;
        this.mIsLoadingMore = false;
    }

    /**
     * The position argument is not used. The whole wrapper is refreshed, and loadMore rechecks
     * because removing rows can bring the footer into view.
     */
    public void notifyItemRemoved(int position) {
        this.mAutoLoadAdapter.notifyDataSetChanged();
        loadMore();
    }

    public void notifyMoreFinish(boolean hasMore) {
        this.mIsLoadingMore = false;
        setAutoLoadMoreEnable(hasMore);
        if (-1 == this.mLoadMorePosition) {
            this.mAutoLoadAdapter.notifyDataSetChanged();
        } else {
            // Clamps the position when the list shrank: a stored position of 10 with 8 items left
            // becomes 7.
            if (this.mLoadMorePosition >= this.mAutoLoadAdapter.getItemCount())
                this.mLoadMorePosition = (-1 + this.mAutoLoadAdapter.getItemCount());
            this.mAutoLoadAdapter.notifyItemChanged(this.mLoadMorePosition);
        }
        // Setting 0 rather than -1 lets the next loadMore record its own position.
        this.mLoadMorePosition = 0;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.mLoadMorePosition = -1;
        this.mIsLoadingMore = false;
        if (adapter != null)
            this.mAutoLoadAdapter = new AutoLoadAdapter(this, adapter);
        else
            this.mAutoLoadAdapter = null;
        super.swapAdapter(this.mAutoLoadAdapter, true);
    }

    public void setAutoLoadMoreEnable(boolean enable) {
        this.mIsAutoLoadMoreEnable = enable;
    }

    public void setFooterEnable(boolean enable) {
        this.mIsFooterEnable = enable;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.mListener = listener;
    }

    public void setLoadMoreText(String text) {
        this.mLoadMoreText = text;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.mIsLoadingMore = loadingMore;
    }

    // Wraps the user's adapter and appends a loading footer as the last item.
    public static class AutoLoadAdapter extends Adapter<ViewHolder> {
        private Adapter mInternalAdapter;
        final O2OLoadMoreRecyclerView recyclerView;

        public AutoLoadAdapter(O2OLoadMoreRecyclerView recyclerView, Adapter internalAdapter) {
            this.recyclerView = recyclerView;
            this.mInternalAdapter = internalAdapter;
        }

        public Adapter getInternalAdapter() {
            return this.mInternalAdapter;
        }

        @Override
        public int getItemCount() {
            int count;
            if (this.mInternalAdapter == null)
                count = 0;
            else
                count = this.mInternalAdapter.getItemCount();
            if (this.recyclerView.mIsFooterEnable)
                count++;
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position is the footer. Every earlier position maps one-to-one onto
            // the wrapped adapter, because the footer comes after all of them.
            if ((-1 + getItemCount() == position) && (this.recyclerView.mIsFooterEnable))
                return -1;
            if (this.mInternalAdapter != null)
                return this.mInternalAdapter.getItemViewType(position);
            return 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer gets the custom text only when one was set; otherwise the inflated
            // layout's text stays.
            if (-1 == getItemViewType(position)) {
                if (!TextUtils.isEmpty(this.recyclerView.mLoadMoreText)) {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.loadMoreText.setText(this.recyclerView.mLoadMoreText);
                }
            } else if (this.mInternalAdapter != null) {
                this.mInternalAdapter.onBindViewHolder(holder, position);
                return;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Footer holders come from R.layout.list_foot_loading. Every other view type is
            // created by the wrapped adapter, or is null when there is none.
            if (-1 == viewType)
                return new FooterViewHolder(this, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_foot_loading, parent, false));
            if (this.mInternalAdapter != null)
                return this.mInternalAdapter.onCreateViewHolder(parent, viewType);
            return null;
        }

        /**
         * Keeps the footer's loading_text TextView so onBindViewHolder can write mLoadMoreText
         * into it.
         */
        public static class FooterViewHolder extends ViewHolder {
            TextView loadMoreText;
            final AutoLoadAdapter adapter;

            public FooterViewHolder(AutoLoadAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                this.loadMoreText = ((TextView) view.findViewById(R.id.loading_text));
            }
        }
    }

    /**
     * The implementation starts fetching the next page and must report back through
     * notifyMoreFinish, or loading stays blocked.
     */
    public abstract interface LoadMoreListener {
        public abstract void onLoadMore();
    }
}
