/*
 * Pages the operation views of an OperationViewPager. Each page is a view taken straight from the
 * pager's list, added to the ViewPager when instantiated, removed when destroyed, and used as its
 * own page key.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class OperationPagerAdapter extends PagerAdapter {
    final OperationViewPager pager;

    protected OperationPagerAdapter(OperationViewPager operationViewPager) {
        pager = operationViewPager;
    }

    @Override
    public final void destroyItem(View viewPager, int position, Object obj) {
        ((ViewPager) viewPager).removeView((View) obj);
    }

    /**
     * The count is read live from the pager's list. ViewPager expects notifyDataSetChanged() once
     * the list's size changes.
     */
    @Override
    public final int getCount() {
        return pager.operationViews.size();
    }

    /**
     * The same view object is added and returned as the key. Each view may only be attached while
     * it has no other parent.
     */
    @Override
    public final Object instantiateItem(View viewPager, int position) {
        ((ViewPager) viewPager).addView((View) pager.operationViews.get(position));
        return pager.operationViews.get(position);
    }

    /**
     * This identity check works only because instantiateItem returns the page view itself.
     */
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
