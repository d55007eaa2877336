/*
 * Notifies the header when the list reports a selection index of 2 or more; a lower index, or a
 * missing list or header, does nothing.
 */
package com.alipay.android.phone.home.homecontainer;

import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;

final class HomeSelectionListener implements BosomPullRefreshListView.SelectionListener {

    final AlipayHomeView homeView;

    HomeSelectionListener(AlipayHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void setSelection(int i) {
        if (homeView.listView != null && i >= 2) {
            if (homeView.headView != null) {
                homeView.headView.setSelectListener();
            }
        }
    }
}
