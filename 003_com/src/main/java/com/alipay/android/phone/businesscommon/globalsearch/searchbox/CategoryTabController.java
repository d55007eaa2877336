/*
 * Holds the state of the category tab strip: the tab view, the search host, the selected index and
 * the last accepted click time. The CategoryTabClickListener it installs reads and writes this
 * state. Construction fills the tabs from cached category texts and selects index 0.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import com.alipay.android.phone.Releasable;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;
import com.alipay.mobile.commonui.widget.APSwitchTab;

/**
 *
 * 类别集合
 *
 */
public final class CategoryTabController implements Releasable {
    APSwitchTab  tabView;
    SearchConfig pagerHost;
    int          selectedTab = 0;
    long         lastClickTime;

    public CategoryTabController(APSwitchTab tabs, SearchConfig host) {
        tabView = tabs;
        pagerHost = host;
        tabView.resetTabView(SearchCategoryUtils.getCachedTexts());
        tabView.setTabSwitchListener(new CategoryTabClickListener(this));
        tabView.setCurrentSelTab(0);

    }

    @Override
    public final void release() {
        // After release the listener's next click would dereference these nulls, so release must
        // come after the tab view stops delivering clicks.
        tabView = null;
        pagerHost = null;
    }

    /**
     * Selects by name without going through the click listener, so no search runs and
     * lastClickTime is left unchanged.
     */
    public final void selectTab(String name) {
        selectedTab = SearchCategoryUtils.indexOfCategory(name);
        tabView.setCurrentSelTab(selectedTab);

    }

}
