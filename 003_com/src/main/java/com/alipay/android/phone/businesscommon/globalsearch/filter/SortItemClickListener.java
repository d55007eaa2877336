/*
 * Records the tapped row as selected and refills the creator's shared params map with one entry
 * mapping the group code to the row code. It then reports the row name with both firing and
 * closing requested.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

import com.alipay.android.phone.mobilesearch.model.FilterItemModel;

/**
 * Click on sort item.
 */
final class SortItemClickListener implements View.OnClickListener {
    final SortFilterCreator creator;

    SortItemClickListener(SortFilterCreator creator) {
        this.creator = creator;
    }

    @Override
    public final void onClick(View view) {
        creator.selectedIndex = (Integer) view.getTag();
        FilterItemModel model = creator.group.list.get(creator.selectedIndex);
        creator.selectedParams.clear();
        creator.selectedParams.put(creator.group.code, model.code);
        // 点击完成即触发select事件
        creator.listener.onFilterSelected(model.name, creator.selectedParams, true, true);
    }
}
