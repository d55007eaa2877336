package com.alipay.mobile.socialcommonsdk.api.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that loads further pages as it is scrolled to the end. With an InfiniteScrollListAdapter
 * the loading view is shown as footer while the adapter loads the next page.
 */
public class InfiniteScrollListView extends ListView {
    private View loadingView;
    private boolean loadingShown;

    public InfiniteScrollListView(Context context) {
        super(context);
    }

    public InfiniteScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfiniteScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingView(View loadingView) {
        if (loadingShown && this.loadingView != null) {
            removeFooterView(this.loadingView);
            loadingShown = false;
        }
        this.loadingView = loadingView;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteScrollListAdapter) {
            ((InfiniteScrollListAdapter) adapter).attach(this);
            setOnScrollListener((InfiniteScrollListAdapter) adapter);
        }
    }

    void showLoadingView(boolean show) {
        if (loadingView == null || show == loadingShown) {
            return;
        }
        if (show) {
            addFooterView(loadingView, null, false);
        } else {
            removeFooterView(loadingView);
        }
        loadingShown = show;
    }
}
