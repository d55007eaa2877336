package com.alipay.mobile.beehive.compositeui.banner.model;

/**
 * One page of a banner: the image shown, and what a click on it opens.
 */
public class BannerItem {
    public String imageUrl;
    public String actionUrl;

    public BannerItem() {
    }

    public BannerItem(String imageUrl, String actionUrl) {
        this.imageUrl = imageUrl;
        this.actionUrl = actionUrl;
    }
}
