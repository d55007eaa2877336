/*
 * Receives the ad view's show or hide notice and posts a HeaderFooterVisibilityRunnable for the
 * stored header or footer view onto the feed list's message queue.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.common.utils.LogCatUtil;

final class HeaderFooterShowListener implements APAdvertisementView.IonShowNotify {
    final View headerFooterView;
    final LifeServiceView lifeServiceView;

    HeaderFooterShowListener(LifeServiceView lifeServiceView, View view) {
        this.lifeServiceView = lifeServiceView;
        this.headerFooterView = view;
    }

    public final void onShow(boolean b) {
        LogCatUtil.debug("PP_LifeServiceView", "addListHeaderFooterView: onShow() b=" + b);
        // Posting defers the visibility change until the list's thread handles the message, rather
        // than applying it inside the callback.
        this.lifeServiceView.feedList.post(new HeaderFooterVisibilityRunnable(this, b));
    }
}
