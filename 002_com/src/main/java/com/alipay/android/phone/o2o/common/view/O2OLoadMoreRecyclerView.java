/*
 * A RecyclerView that asks for further pages as the user scrolls to the end. setAdapter wraps the
 * caller's adapter in an AutoLoadAdapter, which appends a footer row. The scroll listener added in
 * init calls checkLoadMore, which fires the LoadMoreListener once the last visible position is the
 * last row. It then sets loadingMore so that no second load starts. The caller must then call
 * notifyMoreFinish to clear that flag, choose whether auto loading stays on and refresh the
 * adapter.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class O2OLoadMoreRecyclerView extends RecyclerView {
    public static int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 255;
    private O2OLoadMoreRecyclerView$AutoLoadAdapter autoLoadAdapter;
    boolean footerEnable;
    String loadMoreText;
    private O2OLoadMoreRecyclerView.LoadMoreListener loadMoreListener;
    private boolean autoLoadMoreEnable;
    /**
     * True while a requested load runs; checkLoadMore does nothing until notifyMoreFinish,
     * notifyClear, setAdapter or setLoadingMore(false) clears it.
     */
    private boolean loadingMore;
    /**
     * -1 makes the next notifyMoreFinish refresh the whole adapter; any other value names the
     * single row it refreshes instead.
     */
    private int loadPosition;

    public O2OLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.footerEnable = true;
        this.autoLoadMoreEnable = true;
        this.loadingMore = false;
        this.loadPosition = -1;
        this.loadMoreText = "";
        this.init();
    }

    public O2OLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.footerEnable = true;
        this.autoLoadMoreEnable = true;
        this.loadingMore = false;
        this.loadPosition = -1;
        this.loadMoreText = "";
        this.init();
    }

    public O2OLoadMoreRecyclerView(Context context) {
        super(context);
        this.footerEnable = true;
        this.autoLoadMoreEnable = true;
        this.loadingMore = false;
        this.loadPosition = -1;
        this.loadMoreText = "";
        this.init();
    }

    private void init() {
        this.setItemAnimator((ItemAnimator)null);
        // With a fixed size set, changes to the adapter's contents don't make the RecyclerView
        // re-measure itself.
        this.setHasFixedSize(true);
        // The listener calls checkLoadMore on each scroll whose dy is zero or more.
        super.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Fires only when a listener is set, auto loading is on and no load is running. The last
     * visible position must also be the wrapper's last row, which is the footer when it is
     * enabled. With 10 items plus the footer the count is 11, so the load fires once position 10
     * shows. Needs an adapter, since autoLoadAdapter is used unchecked.
     */
    final void checkLoadMore() {
        if(this.loadMoreListener != null && this.autoLoadMoreEnable && !this.loadingMore) {
            int lastPosition = this.getLastVisiblePosition();
            if(lastPosition + 1 == this.autoLoadAdapter.getItemCount()) {
                // The flag is set before the listener runs, so scrolls during the callback cannot
                // start a second load.
                this.setLoadingMore(true);
                // While loadPosition is -1 (after setAdapter or notifyClear) it is left alone, so
                // the finish refreshes everything; once notifyMoreFinish has set it to 0, the seen
                // row is recorded.
                if(-1 != this.loadPosition) {
                    this.loadPosition = lastPosition;
                }

                this.loadMoreListener.onLoadMore();
            }
        }

    }

    public void setLoadMoreText(String loadMoreText) {
        this.loadMoreText = loadMoreText;
    }

    /**
     * For staggered grids this takes the largest position across the spans. With any other kind of
     * manager it returns the last item index, so the end test in checkLoadMore passes whenever the
     * counts match.
     */
    public int getLastVisiblePosition() {
        int lastPosition = 0;
        if(this.getLayoutManager() instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager)this.getLayoutManager()).findLastVisibleItemPosition();
        } else if(this.getLayoutManager() instanceof GridLayoutManager) {
            lastPosition = ((GridLayoutManager)this.getLayoutManager()).findLastVisibleItemPosition();
        } else if(this.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager)this.getLayoutManager();
            // One slot per span; for example, spans reporting 7 and 9 give 9.
            int[] lastPositions = new int[gridLayoutManager.getSpanCount()];
            gridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastPosition = Integer.MIN_VALUE;
            int[] positions = lastPositions;
            int length = lastPositions.length;

            for(int i = 0; i < length; ++i) {
                int value = positions[i];
                lastPosition = Math.max(lastPosition, value);
            }
        } else {
            lastPosition = this.getLayoutManager().getItemCount() - 1;
        }

        return lastPosition;
    }

    /**
     * Mirrors getLastVisiblePosition, but takes the smallest span position. With any other kind of
     * layout manager it returns 0.
     */
    public int getFirstVisiblePosition() {
        int firstPosition = 0;
        if(this.getLayoutManager() instanceof LinearLayoutManager) {
            firstPosition = ((LinearLayoutManager)this.getLayoutManager()).findFirstVisibleItemPosition();
        } else if(this.getLayoutManager() instanceof GridLayoutManager) {
            firstPosition = ((GridLayoutManager)this.getLayoutManager()).findFirstVisibleItemPosition();
        } else if(this.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager)this.getLayoutManager();
            int[] firstPositions = new int[gridLayoutManager.getSpanCount()];
            gridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            firstPosition = Integer.MAX_VALUE;
            int[] positions = firstPositions;
            int length = firstPositions.length;

            for(int i = 0; i < length; ++i) {
                int value = positions[i];
                firstPosition = Math.min(firstPosition, value);
            }
        }

        return firstPosition;
    }

    /**
     * Each new adapter drops any pending load state and gets a fresh wrapper, while null clears
     * the wrapper. Passing true to swapAdapter removes and recycles the views already shown.
     */
    public void setAdapter(Adapter adapter) {
        this.loadPosition = -1;
        this.loadingMore = false;
        if(adapter != null) {
            this.autoLoadAdapter = new O2OLoadMoreRecyclerView$AutoLoadAdapter(this, adapter);
        } else {
            this.autoLoadAdapter = null;
        }

        super.swapAdapter(this.autoLoadAdapter, true);
    }

    public Adapter getInternalAdapter() {
        // Returns the caller's adapter, or null while no adapter is set.
        return this.autoLoadAdapter == null?null:this.autoLoadAdapter.getInternalAdapter();
    }

    public void setLoadMoreListener(O2OLoadMoreRecyclerView.LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setAutoLoadMoreEnable(boolean autoLoadMoreEnable) {
        this.autoLoadMoreEnable = autoLoadMoreEnable;
    }

    public void setFooterEnable(boolean isEnable) {
        this.footerEnable = isEnable;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * Call after the listener's load completes. It clears loadingMore, and passing false stops
     * further automatic loads. On the first finish after setAdapter or notifyClear, the whole
     * adapter is refreshed. Later finishes refresh only the row checkLoadMore recorded, clamped to
     * the last row: a recorded row 12 with 11 rows refreshes row 10. Needs an adapter to be set.
     */
    public void notifyMoreFinish(boolean autoLoadMoreEnable) {
        this.loadingMore = false;
        this.setAutoLoadMoreEnable(autoLoadMoreEnable);
        if(-1 == this.loadPosition) {
            this.autoLoadAdapter.notifyDataSetChanged();
        } else {
            if(this.loadPosition >= this.autoLoadAdapter.getItemCount()) {
                this.loadPosition = this.autoLoadAdapter.getItemCount() - 1;
            }

            this.autoLoadAdapter.notifyItemChanged(this.loadPosition);
        }

        // Leaving -1 makes checkLoadMore record the row it saw from now on.
        this.loadPosition = 0;
    }

    /**
     * Ignores the position and refreshes every row. It then rechecks, since a shorter list may
     * already show its end.
     */
    public void notifyItemRemoved(int position) {
        this.autoLoadAdapter.notifyDataSetChanged();
        this.checkLoadMore();
    }

    /**
     * Resets load state as setAdapter does, but leaves the adapter alone; the next
     * notifyMoreFinish refreshes the whole adapter.
     */
    public void notifyClear() {
        this.loadPosition = -1;
        this.loadingMore = false;
    }

    /**
     * Called once per reached end; no further call comes until loadingMore is cleared, normally by
     * notifyMoreFinish.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
