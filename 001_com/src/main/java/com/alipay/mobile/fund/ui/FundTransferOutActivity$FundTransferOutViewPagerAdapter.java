package com.alipay.mobile.fund.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class FundTransferOutActivity$FundTransferOutViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public FundTransferOutActivity$FundTransferOutViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragments = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        // The count is fixed at 2, so the list must hold at least two fragments or getItem throws.
        // Any further entries are never shown.
        return 2;
    }
}
