/*
 * Serves a pager's fragments from a SparseArray keyed by page index, with the count taken from the
 * array size.
 */
package com.belrovia.wealth.stock.common.tabLayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

public class AFWSViewpagerAdapter extends FragmentPagerAdapter{

    private SparseArray<Fragment> fragments;


    public AFWSViewpagerAdapter(FragmentManager fragmentManager,SparseArray<Fragment> fragments){
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count matches the position range only because setTabs fills keys 0 to n-1 with no
        // gaps.
        return fragments != null ? fragments.size() : 0;
    }

    /**
     * FragmentPagerAdapter calls this only when it finds no fragment already added for the
     * position, and a missing key yields null.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }
}
