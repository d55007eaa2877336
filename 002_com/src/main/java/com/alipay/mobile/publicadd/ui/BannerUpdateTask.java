/*
 * Applies a new ad to the fragment's banner. It rejects null, incomplete or repeated ads, then
 * stores the ad as the fragment's current one. It attaches the click listener and starts loading
 * the ad's image. BannerImageCallback reveals the banner only when that load succeeds.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.publicexprod.core.client.model.AdEntity;

final class BannerUpdateTask implements Runnable {
    final AdEntity ad;
    final BasePublicListFragment fragment;

    BannerUpdateTask(BasePublicListFragment fragment, AdEntity ad) {
        this.fragment = fragment;
        this.ad = ad;
    }

    public final void run() {
        // Skip empty ads and ads identical to the one already shown
        if(((this.ad == null) || (StringUtils.isBlank(this.ad.mediaUrl)) || (StringUtils.isBlank(this.ad.targetUrl)) || ((this.fragment.adEntity != null) && (StringUtils.equals(this.ad.mediaUrl, this.fragment.adEntity.mediaUrl)) && (StringUtils.equals(this.ad.targetUrl, this.fragment.adEntity.targetUrl))))) {
            return;
        }

        // The ad is stored even when bannerView is null, so a later ad with the same media and
        // target URLs is still skipped by the check above.
        this.fragment.adEntity = this.ad;

        View.OnClickListener clickListener = new BannerClickListener(this);
        if(this.fragment.bannerView != null) {
            this.fragment.bannerView.setOnClickListener(clickListener);
            ImageView bannerImage = ((ImageView)this.fragment.bannerView.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.bannerImage));
            int screenWidth = DeviceInfo.getInstance().getmScreenWidth();

            // The image is requested at the full screen width and a fixed height of 800.
            DisplayImageOptions options = new DisplayImageOptions.Builder().width(screenWidth).height(800).build();
            this.fragment.imageService.loadImage(this.fragment.adEntity.mediaUrl, bannerImage, options, new BannerImageCallback(this), "public_platform");
        }
    }
}
