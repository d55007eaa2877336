/*
 * Pages a fixed list of ready-made views through a ViewPager. Each page object is the list element
 * itself: it is added to the pager on instantiation and removed on destroy, so isViewFromObject is
 * a plain identity check and getCount follows the list's size.
 */
package com.alipay.mobile.commonui.widget.hgridview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class GridViewPagerAdapter extends PagerAdapter
{
  private final List items;

  public GridViewPagerAdapter(Context context, List items)
  {
    this.items = items;
  }

  public void destroyItem(View container, int position, Object object)
  {
    ((ViewPager)container).removeView((View)object);
  }

  public int getCount()
  {
    return this.items.size();
  }

  public Object instantiateItem(View container, int position)
  {
    ((ViewPager)container).addView((View)this.items.get(position));
    return this.items.get(position);
  }

  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
