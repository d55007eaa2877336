/*
 * Pages two DynamicMyOrderCommentFragment tabs, each given the shared ScrollableLayout. Position 0
 * gets type "SHOP" and position 1 gets "RECEIPTITEM". setPrimaryItem records the fragment the
 * pager marks as primary so that getCurrent can return it.
 */
package com.alipay.android.phone.o2o.comment.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyOrderCommentFragment;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableLayout;

/**
 * 我的订单和我的评价，包含了中间的切换层
 *
 */
public class MyOrderLayoutPagerAdapter extends FragmentStatePagerAdapter {
    DynamicMyOrderCommentFragment mCurrent;
    ScrollableLayout mScrollLayout;

    public MyOrderLayoutPagerAdapter(FragmentManager fm, ScrollableLayout layout) {
        super(fm);
        mScrollLayout = layout;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        /*判断选中的tab*/
        String type;
        if(position==0){
            type = "SHOP";
        }else {
            type = "RECEIPTITEM";
        }
        DynamicMyOrderCommentFragment fragment = new DynamicMyOrderCommentFragment();
        fragment.setType(type);
        fragment.setScrollableLayout(mScrollLayout);
        return fragment;
    }

    /**
     * Empty; this adapter releases nothing here.
     */
    public void onDestroy() {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because getItem creates only DynamicMyOrderCommentFragment instances.
        // mCurrent stays null until the pager first sets a primary item.
        mCurrent = (DynamicMyOrderCommentFragment)object;
    }

    public DynamicMyOrderCommentFragment getCurrent() {
        return mCurrent;
    }
}
