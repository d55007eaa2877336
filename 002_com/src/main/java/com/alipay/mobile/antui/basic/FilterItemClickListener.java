/*
 * Handles a click on one filter item of a category. It toggles the clicked view's selected state
 * after clearing selections as the item and the menu require, then refreshes the menu unless a
 * confirm control is shown.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

import com.alipay.mobile.antui.filter.AUFilterTabContainerView;
import com.alipay.mobile.antui.model.FilterCategoryData;
import com.alipay.mobile.antui.model.FilterItemData;

final class FilterItemClickListener implements View.OnClickListener {
    final AUFilterMenuView filterMenu;
    final FilterCategoryData category;
    final int position;
    final AUFilterTabContainerView tabContainer;

    FilterItemClickListener(AUFilterMenuView filterMenu, FilterCategoryData category, int position, AUFilterTabContainerView tabContainer) {
        this.filterMenu = filterMenu;
        this.category = category;
        this.position = position;
        this.tabContainer = tabContainer;
    }

    @Override
    public final void onClick(View v) {
        // Items that don't allow multiple selection clear their tab container before toggling; a
        // one-group menu also clears the whole menu.
        if (!((FilterItemData) category.itemDatas.get(position)).allowMultipleSelect) {
            tabContainer.clearSelect();
        }
        if (filterMenu.isOneGroup) {
            filterMenu.clearSelect();
        }
        v.setSelected(!v.isSelected());
        // When isConfirmVisible is set, taps only change selection, and updateData is not called
        // here.
        if (!filterMenu.isConfirmVisible) {
            filterMenu.updateData();
        }
    }
}
