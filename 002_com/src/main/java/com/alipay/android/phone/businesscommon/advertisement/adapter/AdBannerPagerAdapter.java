/*
 * Supplies the page views for a banner pager and caches views the pager removes, so that returning
 * to a position reuses its view instead of building it again. getView either takes the cached view
 * for its position or builds one from the SpaceObjectInfo carried by that position's banner item.
 * It tags each new view with its position and adds it to the container. destroyItem detaches a
 * view and stores it in imageViews at the index read from that tag. The two methods share that
 * array, which is sized once to the initial item count.
 */
package com.alipay.android.phone.businesscommon.advertisement.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdContentBuilder;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.ViewUtil2;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.basic.banner.BannerView;

import java.util.List;
import java.util.Map;

public final class AdBannerPagerAdapter extends BannerView.BaseBannerPagerAdapter {
    /**
     * Every page is added with width -1 (match parent) and height -2 (wrap content).
     */
    private ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-1, -2);
    private Map                    paramMap;
    /**
     * Holds one slot per item at construction time. Positions at or beyond that count fail the
     * bounds checks, so they are never cached and are rebuilt each time.
     */
    private ImageView[]            imageViews;

    public AdBannerPagerAdapter(BannerView bannerView, List items, Map paramMap) {
        super(bannerView, items);
        imageViews = new ImageView[items.size()];
        this.paramMap = paramMap;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        try {
            View view = (View) object;
            container.removeView(view);
            // The slot comes from the tag that getView set, not from the pager's argument. A view
            // with no Integer tag, or one that is not an ImageView, throws here or below, and the
            // catch leaves it uncached.
            position = (Integer) view.getTag();
            // keep the removed view for reuse at its position
            if (this.imageViews != null && position < this.imageViews.length) {
                this.imageViews[position] = (ImageView) view;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final View getView(ViewGroup container, int position) {
        SpaceObjectInfo spaceObjectInfo;
        View view;
        if (this.imageViews != null && position < this.imageViews.length && this.imageViews[position] != null) {
            view = this.imageViews[position];
            // Emptying the slot stops the same view from being handed out again while it is still
            // attached.
            this.imageViews[position] = null;
            container.addView(view, this.defaultLayoutParams);
        } else {
            Object item = this.items.get(position);
            spaceObjectInfo = (SpaceObjectInfo) ((BannerView.BannerItem) item).param;
            view = AdContentBuilder.getImgView((Activity) container.getContext(), spaceObjectInfo.hrefUrl, spaceObjectInfo, false, (String) null, this.paramMap);
            // An empty ImageView is used when the builder returns null, so the pager always
            // receives a view to add.
            if (view == null) {
                view = new ImageView(container.getContext());
                AdLog.logErrorMessage("AdBannerPagerAdapter imageView null");
            }

            container.addView(view, this.defaultLayoutParams);
            if (!TextUtils.isEmpty(((BannerView.BannerItem) item).contentDesc)) {
                ViewUtil2.setAccessibilityDescription(view, ((BannerView.BannerItem) item).contentDesc);
            }

            ViewUtil2.hideFromAccessibility(view);
            // destroyItem reads this tag to find the slot where the view is stored.
            view.setTag(position);
        }

        return view;
    }
}
