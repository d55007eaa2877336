/*
 * Contract for an indicator tied to a ViewPager: it takes page-change callbacks itself, and can
 * forward them, jump to a page or resync after data changes.
 */
package com.alipay.mobile.commonui.widget.hgridview;

import android.support.v4.view.ViewPager;

public interface  PageIndicator extends android.support.v4.view.ViewPager.OnPageChangeListener {

    void setCurrentItem(int item);

    void setOnPageChangeListener(android.support.v4.view.ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

}
