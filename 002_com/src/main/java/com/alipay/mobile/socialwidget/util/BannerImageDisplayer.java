/*
 * Each instance is bound to one icon request: the url asked for, the banner model and the holder
 * whose icon view gets the drawable. When called back, it reads the model's current icon url again
 * through RecentListViewHeader.getBannerIconUrl, so a stale result is rejected if the model's url
 * changed in the meantime.
 */
package com.alipay.mobile.socialwidget.util;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.socialwidget.util.RecentHeaderDataLoader.BannerModel;
import com.alipay.mobile.socialwidget.util.RecentListViewHeader.BannerHolder;

/**
 * Shows the loaded banner image if the banner still points at the same url.
 */
final class BannerImageDisplayer implements APDisplayer {
    private final RecentListViewHeader header;
    final String url;
    final BannerModel bannerModel;
    final BannerHolder holder;
    
    BannerImageDisplayer(RecentListViewHeader listviewheader, String url,BannerModel bannerModel,BannerHolder holder) {
        header = listviewheader;
        this.url = url;
        this.bannerModel = bannerModel;
        this.holder = holder;
    }
 
    public final void display(View view, Drawable drawable, String s) {
        // A null drawable, as from a failed load, changes nothing and keeps the current image.
        if (drawable != null && TextUtils.equals(url, RecentListViewHeader.getBannerIconUrl(bannerModel)))
            holder.iconView.setImageDrawable(drawable);
    }

}
