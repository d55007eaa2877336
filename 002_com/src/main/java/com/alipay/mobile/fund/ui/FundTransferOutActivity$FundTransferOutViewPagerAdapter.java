package com.alipay.mobile.fund.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public class FundTransferOutActivity$FundTransferOutViewPagerAdapter extends FragmentPagerAdapter
{
    private final List fragments;

    public FundTransferOutActivity$FundTransferOutViewPagerAdapter(FragmentManager fragmentManager, List fragments)
    {
        super(fragmentManager);

        this.fragments = fragments;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public int getCount()
    {
        // The count is fixed at 2, so the list must hold at least two fragments or getItem throws
        // IndexOutOfBoundsException.
        return 2;
    }

    @Override
    public Fragment getItem(int position)
    {
        return (Fragment)this.fragments.get(position);
    }
}
