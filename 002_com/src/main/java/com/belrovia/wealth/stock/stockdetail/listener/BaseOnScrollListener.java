/*
 * Empty AbsListView.OnScrollListener: both callbacks do nothing, so a subclass can override just
 * onScroll or just onScrollStateChanged.
 */
package com.belrovia.wealth.stock.stockdetail.listener;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

public class BaseOnScrollListener implements OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }
}
