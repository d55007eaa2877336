package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

/**
 * Told when a banner page is clicked, with the banner's space code and the clicked ad's id.
 */
public interface BannerClickListener {
    void onBannerClick(String spaceCode, String objectId);
}
