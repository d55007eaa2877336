/*
 * Reacts to a user closing an announcement view: the close button persists the tip's key as shown
 * through AdvertisementHolder, then marks the holder's tip shown in memory; auto-hide and jump
 * events do nothing.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView.UserBehaviorCallBack;

final class AdvertisementBehaviorListener implements UserBehaviorCallBack {
    final String advertisementKey;
    final AdvertisementHolder holder;

    AdvertisementBehaviorListener(AdvertisementHolder holder, String str) {
        this.holder = holder;
        this.advertisementKey = str;
    }

    public final void onCloseButtonClick() {
        AdvertisementHolder.saveTipShown(this.advertisementKey);
        AdvertisementHolder.markTipShown(this.holder);
    }

    public final void onAutoHide() {
    }

    public final void onJump() {
    }
}
