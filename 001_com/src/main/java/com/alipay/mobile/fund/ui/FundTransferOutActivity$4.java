package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APSwitchTab;

public final class FundTransferOutActivity$4 implements APSwitchTab.TabSwitchListener {
    final FundTransferOutActivity activity;

    public FundTransferOutActivity$4(FundTransferOutActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onTabClick(int selectedTab, View view) {
        // A tab click only moves the pager, so tab indices must match page indices.
        this.activity.viewPager.setCurrentItem(selectedTab);
    }
}
