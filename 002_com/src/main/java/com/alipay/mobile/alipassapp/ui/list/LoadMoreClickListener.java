/*
 * Click handler that asks the KbRecyclerView to add its loading view as a foot view, then calls
 * its moreListener's onLoadMore when one is set.
 */
package com.alipay.mobile.alipassapp.ui.list;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
    final KbRecyclerView recyclerView;

    LoadMoreClickListener(KbRecyclerView kbRecyclerView) {
        this.recyclerView = kbRecyclerView;
    }

    @Override
    public void onClick(View v) {
        recyclerView.addFootView(recyclerView.getLoadingView());

        if (recyclerView.moreListener != null) {
            recyclerView.moreListener.onLoadMore();
        }
    }
}
