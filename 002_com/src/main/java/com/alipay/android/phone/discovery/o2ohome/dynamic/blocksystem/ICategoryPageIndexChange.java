package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

/**
 * Told which page of the category banner is now selected.
 */
public interface ICategoryPageIndexChange {
    void onPageSelectChanged(int position);
}
