/*
 * Contract for an indicator that binds to a ViewPager, hears its page changes, can pass them on to
 * another listener, and can jump to a page.
 */
package com.alipay.mobile.commonui.widget.hgridview;

import android.support.v4.view.ViewPager;

public abstract interface PageIndicator extends ViewPager.OnPageChangeListener
{
  public abstract void notifyDataSetChanged();

  public abstract void setCurrentItem(int item);

  public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

  public abstract void setViewPager(ViewPager pager);

  public abstract void setViewPager(ViewPager pager, int initialPosition);
}
