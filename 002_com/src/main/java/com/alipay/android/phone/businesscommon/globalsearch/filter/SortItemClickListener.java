/*
 * Applies a tap on a sort row. The row's tag gives the item index, and the creator's parameter map
 * is refilled with one entry from the group code to the item code. The pick is then reported with
 * both search and close set.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

import com.alipay.android.phone.mobilesearch.model.FilterItemModel;

final class SortItemClickListener implements View.OnClickListener {
    SortItemClickListener(SortFilterCreator creator) {
        this.creator = creator;
    }

    private final SortFilterCreator creator;

    @Override
    public void onClick(View paramView) {
        this.creator.selectedPosition = ((Integer) paramView.getTag()).intValue();
        FilterItemModel model = (FilterItemModel) this.creator.group.list
                .get(this.creator.selectedPosition);

        this.creator.selectedParams.clear();
        this.creator.selectedParams.put(this.creator.group.code, model.code);

        this.creator.listener.onFilterSelected(model.name, this.creator.selectedParams,
                true, true);
    }
}
