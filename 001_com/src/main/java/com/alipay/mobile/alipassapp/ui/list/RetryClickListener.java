/*
 * Click handler for the retry footer: it puts a fresh loading view in the footer and asks the
 * recycler view's more-listener, if one is set, to load again.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final KbRecyclerView recyclerView;

    RetryClickListener(KbRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        this.recyclerView.addFootView(this.recyclerView.getLoadingView());
        if (this.recyclerView.moreListener != null) {
            this.recyclerView.moreListener.onLoadMore();
        }
    }
}
