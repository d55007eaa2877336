package com.alipay.android.phone.discovery.o2ohome.dynamic.adapter;

import android.support.v4.view.PagerAdapter;

/**
 * A pager adapter whose page count may differ from the number of real pages it shows; realCount
 * gives the real ones.
 */
public abstract class BannerAdapter extends PagerAdapter {
    public abstract int realCount();
}
