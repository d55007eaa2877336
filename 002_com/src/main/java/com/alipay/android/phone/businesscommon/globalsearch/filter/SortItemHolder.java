/*
 * Holds one sort row's views. setSelected shows or hides the picked marker and sets the name
 * view's selected state, and it needs both views set by SortFilterCreator first.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.IDisposable;

/**
 * 默认排序的holder
 */
public final class SortItemHolder implements IDisposable {

    View itemView;
    TextView nameView;
    View selectedView;

    public SortItemHolder() {
        super();
    }

    /**
     * 设置选中的item对应的ui
     */
    public final void setSelected(boolean selected) {
        if (selected) {
            this.selectedView.setVisibility(View.VISIBLE);
        } else {
            this.selectedView.setVisibility(View.GONE);
        }

        this.nameView.setSelected(selected);
    }

    public void dispose() {
        // Only the row view is dropped; the creator removes its click listener first.
        this.itemView = null;
    }
}
