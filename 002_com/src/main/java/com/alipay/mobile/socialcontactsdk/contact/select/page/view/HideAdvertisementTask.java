package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

final class HideAdvertisementTask implements Runnable {
    final AdvertisementHolder holder;

    HideAdvertisementTask(AdvertisementHolder holder) {
        this.holder = holder;
    }

    /**
     * Clears the announcement first, then dismisses the tip. Nothing is marked shown here.
     */
    public final void run() {
        this.holder.clearAnnouncement();
        AdvertisementHolder.dismissTip(this.holder);
    }
}
