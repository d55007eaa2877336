/*
 * Declares an indicator bound to a ViewPager. It is itself a page-change listener, can take
 * another listener and a current item, and is refreshed through notifyDataSetChanged.
 */
package com.alipay.mobile.pubsvc.life.model.bean;

import android.support.v4.view.ViewPager;

public abstract interface PageIndicator extends ViewPager.OnPageChangeListener
{
  public abstract void setViewPager(ViewPager paramViewPager);

  public abstract void setViewPager(ViewPager paramViewPager, int paramInt);

  public abstract void setCurrentItem(int paramInt);

  public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener paramOnPageChangeListener);

  public abstract void notifyDataSetChanged();
}
