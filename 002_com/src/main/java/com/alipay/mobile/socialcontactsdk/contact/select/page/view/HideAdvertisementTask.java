package com.alipay.mobile.socialcontactsdk.contact.select.page.view;

final class HideAdvertisementTask implements Runnable {
    final AdvertisementHolder holder;

    HideAdvertisementTask(AdvertisementHolder holder) {
        this.holder = holder;
    }

    /**
     * Clears the announcement first, then marks the tip dismissed in memory. Nothing is persisted
     * here.
     */
    public final void run() {
        this.holder.clearAnnouncement();
        AdvertisementHolder.markTipShown(this.holder);
    }
}
