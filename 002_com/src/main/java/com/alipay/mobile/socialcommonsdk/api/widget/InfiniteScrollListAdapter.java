package com.alipay.mobile.socialcommonsdk.api.widget;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.widget.AbsListView;

/**
 * Cursor adapter of an InfiniteScrollListView. When the list is scrolled to its last row and more
 * rows are to come, onScrollNext is called once to load them; notifyHasMore and notifyEndOfList
 * tell whether another page follows.
 */
public abstract class InfiniteScrollListAdapter extends CursorAdapter implements AbsListView.OnScrollListener {
    private boolean hasMore = true;
    private boolean loading;
    private InfiniteScrollListView listView;

    public InfiniteScrollListAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    /**
     * Loads the next page. The subclass calls notifyHasMore or notifyEndOfList when it is done.
     */
    protected abstract void onScrollNext();

    public void notifyHasMore() {
        hasMore = true;
        loading = false;
        showLoading(false);
        notifyDataSetChanged();
    }

    public void notifyEndOfList() {
        hasMore = false;
        loading = false;
        showLoading(false);
        notifyDataSetChanged();
    }

    void attach(InfiniteScrollListView listView) {
        this.listView = listView;
    }

    private void showLoading(boolean show) {
        if (listView != null) {
            listView.showLoadingView(show);
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            showLoading(true);
            onScrollNext();
        }
    }
}
