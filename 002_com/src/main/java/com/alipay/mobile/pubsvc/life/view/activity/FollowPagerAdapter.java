/*
 * Pager adapter over a fixed set of page views that are built once in the constructor. Building it
 * also stores the feeds view, the list view and, when grayEnabled is set, the service view on the
 * activity, so the activity's other helpers can reach those views only after this adapter exists.
 * With grayEnabled the pages are feeds, service and list; otherwise they are feeds and list, which
 * shifts what tab positions 1 and 2 mean.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowFeedsView;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowListView;
import com.alipay.mobile.pubsvc.life.view.fragment.FollowServiceView;

final class FollowPagerAdapter extends PagerAdapter {
    final LifeFollowFeedsActivity activity;
    /**
     * The same view instances are handed out each time a page is instantiated; destroyItem only
     * detaches them from the container.
     */
    private View[] pages;

    public FollowPagerAdapter(LifeFollowFeedsActivity activity) {
        super();
        this.activity = activity;
        this.activity.feedsView = new FollowFeedsView(this.activity);
        this.activity.listView = new FollowListView(this.activity);
        // grayEnabled and serviceUrl must be set on the activity before construction, because they
        // are read only here.
        if(this.activity.grayEnabled) {
            this.activity.serviceView = new FollowServiceView(this.activity, this.activity.serviceUrl);
            this.pages = new View[]{this.activity.feedsView, this.activity.serviceView, this.activity.listView};
        }
        else {
            this.pages = new View[]{this.activity.feedsView, this.activity.listView};
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        LogCatUtil.debug("FollowFeesPagerAdapter", "destroyItem, position: " + position);
        container.removeView(((View)object));
    }

  @Override
  public final int getCount() {
        // Guards against a null array, though both constructor branches set one.
        return this.pages != null?this.pages.length:0;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        LogCatUtil.debug("FollowFeesPagerAdapter", "instantiateItem, position: " + position);
        container.addView(this.pages[position]);
        return this.pages[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        LogCatUtil.debug("FollowFeesPagerAdapter", "isViewFromObject");
        // Comparing by identity works because instantiateItem returns the page view itself as the
        // key.
        return view == object?true:false;
    }
}
