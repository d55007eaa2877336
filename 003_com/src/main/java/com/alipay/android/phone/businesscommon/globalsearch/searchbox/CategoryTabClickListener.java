/*
 * Handles clicks on the category tab strip. It reads and updates the selected index and the last
 * click time held on its CategoryTabController, then asks the host's tab controller to run a
 * category search with the text currently in the input box. A click on the tab already selected is
 * ignored. A click within 600 ms of the last accepted one is undone by reselecting the old tab.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.commonui.widget.APSwitchTab.TabSwitchListener;

final class CategoryTabClickListener implements TabSwitchListener {
    final CategoryTabController controller;

    CategoryTabClickListener(CategoryTabController controller) {
        this.controller = controller;
    }

    @Override
    public final void onTabClick(int position, View v) {

        if (position == controller.selectedTab) {
            return;
        }

        // 点击过快时保持原选中项
        long diff = System.currentTimeMillis() - controller.lastClickTime;
        // Example: a click 400 ms after the last accepted one restores the old selection.
        // lastClickTime is only updated once a click is accepted, so rejected clicks don't extend
        // the window.
        if (diff <= 600L) {
            controller.tabView.setCurrentSelTab(controller.selectedTab);
            return;
        }

        SearchCategory category = SearchCategoryUtils.getCategoryAt(position);

        String originKeyword = controller.pagerHost.getDataSource().getInputText();

        SearchTabController tabController = controller.pagerHost.getTabController();

        // Each click builds a fresh request from the input text, so results from the previous tab
        // are not carried over.
        SearchRequest2 newRequest = new SearchRequest2(originKeyword);
        newRequest.category = "search_auto";
        newRequest.buttonText = "category";

        // The All category is queried as tab 104 and every other category as tab 105. Both pass
        // the category name as the tab text.
        if (SearchCategory.All == category) {
            tabController.queryTab(104, category.getName(), newRequest);
        } else {
            tabController.queryTab(105, category.getName(), newRequest);
        }
        controller.tabView.setCurrentSelTab(position);
        // The selection and time are stored only after the query is issued, so the next click is
        // compared against this one.
        controller.selectedTab = position;
        controller.lastClickTime = System.currentTimeMillis();

    }
}
