/*
 * Forwards taps on grid cells to GridResultAdapter. The tapped view is looked up in the adapter's
 * view-to-index map, and that index picks the model from the adapter's items before
 * handleItemClick runs.
 */
package com.alipay.android.phone.businesscommon.globalsearch.view;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

/**
 * 位置点击监听器
 */
final class GridItemClickListener implements View.OnClickListener {
    final GridResultAdapter adapter;

    GridItemClickListener(GridResultAdapter gridResultAdapter) {
        this.adapter = gridResultAdapter;
    }

    @Override
    public final void onClick(View view) {
        int intValue = ((Integer) this.adapter.viewPositions.get(view)).intValue();
        this.adapter.handleItemClick((GlobalSearchModel) ((SearchResultAdapter) this.adapter).items.get(intValue), intValue);
    }
}
