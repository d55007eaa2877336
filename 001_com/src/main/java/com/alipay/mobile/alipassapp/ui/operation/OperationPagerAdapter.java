/*
 * Pager adapter whose pages are the views already held in the pager's operationViews list. Each
 * page's key object is the view itself, so isViewFromObject compares identity, and instantiating
 * or destroying a page only adds or removes that view on the ViewPager container.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

public final class OperationPagerAdapter extends PagerAdapter {
    final OperationViewPager pager;

    protected OperationPagerAdapter(OperationViewPager operationViewPager) {
        this.pager = operationViewPager;
    }

    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }

    public final int getCount() {
        return this.pager.operationViews.size();
    }

    public final Object instantiateItem(View view, int i) {
        ((ViewPager) view).addView((View) this.pager.operationViews.get(i));
        return this.pager.operationViews.get(i);
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
