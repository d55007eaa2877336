package com.alipay.mobile.fund.ui;

import android.support.v4.view.ViewPager;

import com.alipay.android.hackbyte.ClassVerifier;

public final class FundTransferOutActivity$3 implements ViewPager.OnPageChangeListener {
    final FundTransferOutActivity activity;

    public FundTransferOutActivity$3(FundTransferOutActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the tab underline with the swipe, following partial offsets before a page is
        // selected.
        this.activity.tabSwitch.adjustLinePosition(position, positionOffset);
    }

    @Override
    public final void onPageSelected(int position) {
        // Selecting a page also selects the tab at the same index.
        this.activity.onTabSelected(position);
    }
}
