package com.alipay.mobile.pubsvc.ui.component;

import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * The load-more footer of a list: when the list comes to rest with its last row shown, it asks
 * its listener for the next page, and asks again only after hasLoadMoreList. hasEndLoadList
 * removes the footer and stops the paging.
 */
public class MoreListItem implements AbsListView.OnScrollListener {

    /**
     * Loads the next page; scroll state changes are passed on as well.
     */
    public interface IMoreDataListener {
        void getMoreData(AbsListView view, int scrollState);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

    private final ListView listView;
    private final IMoreDataListener listener;
    private final ProgressBar footer;
    private boolean loading;
    private boolean ended;

    public MoreListItem(ListView listView, IMoreDataListener listener) {
        this.listView = listView;
        this.listener = listener;
        this.footer = new ProgressBar(listView.getContext());
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        listener.onScrollStateChanged(view, scrollState);
        if (scrollState == SCROLL_STATE_IDLE && !loading && !ended
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            loading = true;
            listener.getMoreData(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * The page has come and more may follow.
     */
    public void hasLoadMoreList() {
        loading = false;
    }

    /**
     * The last page has come.
     */
    public void hasEndLoadList() {
        loading = false;
        ended = true;
        listView.removeFooterView(footer);
    }

    public void destroy() {
        listView.setOnScrollListener(null);
    }
}
