/*
 * Moves the view pager to the tapped tab's index, so tabs and pages must share the same order and
 * count.
 */
package com.alipay.mobile.publicadd.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APSwitchTab;

final class SearchTabClickListener implements APSwitchTab.TabSwitchListener {
    final PublicSearchActivity activity;

    SearchTabClickListener(PublicSearchActivity publicSearchActivity) {
        this.activity = publicSearchActivity;
    }

    @Override
    public final void onTabClick(int i, View view) {
        this.activity.pager.setCurrentItem(i);
    }
}
