package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.location.ImageLoader2;

import java.util.List;

/**
 * Pages of a banner. With two or more adverts the pager gets advertCount() * 1000 pages, which
 * repeat the adverts in order, so the banner can keep turning in either direction; BannerView
 * starts it in the middle. A click opens the advert's action url and tells the banner's click
 * listener.
 */
final class BannerAdapter extends PagerAdapter {
    final BannerView bannerView;
    final Context context;
    List<BannerAdvert> adverts;

    BannerAdapter(BannerView bannerView, Context context) {
        this.bannerView = bannerView;
        this.context = context;
    }

    final int advertCount() {
        return adverts == null ? 0 : adverts.size();
    }

    @Override
    public final int getCount() {
        int count = advertCount();
        return count < 2 ? count : count * 1000;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Pages are rebuilt after setAdverts refills the list.
        return POSITION_NONE;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final BannerAdvert advert = adverts.get(position % advertCount());
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        new ImageLoader2(context).load(advert.hrefUrl, imageView, container.getHeight(), container.getHeight());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.openActionUrl(advert.actionUrl);
                if (bannerView.bannerClickListener != null && bannerView.spaceInfo != null) {
                    bannerView.bannerClickListener.onBannerClick(bannerView.spaceInfo.spaceCode, advert.objectId);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
