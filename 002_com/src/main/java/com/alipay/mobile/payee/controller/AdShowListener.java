/*
 * Receives the ad view's show notifications and posts each one to the ad view's message queue as
 * an AdShowRunnable; those runnables read and set the shown flag held here.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

public final class AdShowListener implements APAdvertisementView.IonShowNotify {

    boolean shown;

    final BizController controller;

    public AdShowListener(BizController controller) {
        super();
        this.controller = controller;
    }

    public final void onShow(final boolean visible) {
        controller.adView.post(new AdShowRunnable(this, visible));
    }

}
