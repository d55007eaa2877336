/*
 * Runs as a UI task queued by HistoryLoadTask and applies a loaded history list to
 * SearchHistoryView. It replaces the view's items, shows or hides the section, rebinds the row
 * views in listContainer and keeps the footer as the last child.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.view.View;

import java.util.List;

/**
 * History Updater
 */
final class HistoryUpdater implements Runnable {
    final List results;
    final SearchHistoryView owner;

    HistoryUpdater(SearchHistoryView view, List list) {
        this.owner = view;
        this.results = list;
    }

    @Override
    public final void run() {
        // 移除tail
        this.owner.listContainer.removeView(this.owner.footerView);

        // 全部数据重置
        this.owner.items.clear();
        // The footer was removed above, so the child counts below cover only history rows. On null
        // or empty results the footer stays removed, and both title and root are hidden.
        if (this.results == null || this.results.size() <= 0) {
            this.owner.titleView.setVisibility(View.GONE);
            this.owner.rootView.setVisibility(View.GONE);
            return;
        }
        this.owner.items.addAll(this.results);
        this.owner.titleView.setVisibility(View.VISIBLE);
        this.owner.rootView.setVisibility(View.VISIBLE);
        int childCount = this.owner.listContainer.getChildCount();
        int size = this.owner.items.size();
        // Removes children from index size upward; if any removal throws, every child is cleared
        // and the loop below rebuilds all rows.
        if (childCount > size) {
            for (int i = size; i < childCount; i++) {
                try {
                    this.owner.listContainer.removeViewAt(i);
                } catch (Exception e) {
                    this.owner.listContainer.removeAllViews();
                    break;
                }
            }
        }
        for (int i2 = 0; i2 < size; i2++) {
            View view;
            // A row that already exists at an index is rebound in place; a missing one is built by
            // getView and appended.
            if (this.owner.listContainer.getChildCount() > i2) {
                view = this.owner.listContainer.getChildAt(i2);
            } else {
                view = null;
            }
            if (view == null) {
                this.owner.listContainer.addView(this.owner.getView(i2, null, this.owner.listContainer));
            } else {
                this.owner.getView(i2, view, this.owner.listContainer);
            }
        }
        // The footer is re-added last, so it follows the rows.
        this.owner.listContainer.addView(this.owner.footerView);
    }
}
