/*
 * Feeds the banner's ViewPager with advert images, repeating the advert list as a long run of
 * virtual pages so it can be swiped a long way in either direction. Each virtual position maps
 * back to a list entry by modulo the advert count. Each page is a full-size image view showing
 * that advert's drawable, with a click listener that gets the virtual position and the count.
 * setAdverts replaces the list and notifies the pager, and getItemPosition makes every existing
 * page be rebuilt on each notify.
 */
package com.alipay.android.phone.home.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.home.ads.Advert;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerView$AdvertPagerAdapter extends PagerAdapter
{
  final BannerView bannerView;
  List<Advert> adverts;
  private final Context context;

  public BannerView$AdvertPagerAdapter(BannerView bannerView, Context context)
  {
    this.bannerView = bannerView;
    this.context = context;
  }

  public final int getAdvertCount()
  {
    if (this.adverts == null)
      return 0;
    return this.adverts.size();
  }

  /**
   * Maps a virtual page to a list entry, for example 3 adverts and position 1501 give 1501 % 3 =
   * 1, the second advert; null when there are no adverts.
   */
  public final Advert getAdvert(int position)
  {
    int count = getAdvertCount();
    if (count == 0)
      return null;
    return this.adverts.get(position % count);
  }

  public final void setAdverts(List<Advert> list)
  {
    LoggerFactory.getTraceLogger().debug("BannerView", "viewpageradapter setadverts--adverts == null ? " + (list == null));
    // The list object is reused and refilled; the argument must not be null, since addAll would
    // throw.
    if (this.adverts == null)
      this.adverts = new ArrayList<Advert>();
    else
      this.adverts.clear();
    this.adverts.addAll(list);
    notifyDataSetChanged();
  }

  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View)object);
  }

  public int getCount()
  {
    if (this.adverts == null)
      return 0;
    // A single advert gives exactly one page, so there is nothing to swipe to.
    if (this.adverts.size() == 1)
      return 1;
    // Several adverts are repeated 1000 times, for example 3 adverts give 3000 pages.
    return 1000 * this.adverts.size();
  }

  public int getItemPosition(Object object)
  {
    // -2 is PagerAdapter.POSITION_NONE, so every page is destroyed and re-created after
    // notifyDataSetChanged.
    return -2;
  }

  public Object instantiateItem(ViewGroup container, int position)
  {
    LoggerFactory.getTraceLogger().debug("BannerView", "instantiateItem, position:" + position);
    APImageView imageView = new APImageView(this.context);
    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
    int count = getAdvertCount();
    if (count == 0)
      return null;
    imageView.setImageDrawable(this.adverts.get(position % count).getDrawable());
    container.addView(imageView, layoutParams);
    // The listener receives the virtual position, not the list index, together with the advert
    // count.
    imageView.setOnClickListener(new AdvertClickListener(this, position, count));
    return imageView;
  }

  public boolean isViewFromObject(View view, Object object)
  {
    return view == object;
  }
}
