/*
 * Runnable that detaches a captured ad view from its captured parent. Any exception from
 * removeView is logged rather than thrown, so it never reaches the running thread, and the debug
 * line is written only when removal succeeds.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class RemoveAdViewTask2 implements Runnable {
    final AdvertisementServiceImpl service;
    final ViewGroup viewGroup;
    final View view;

    RemoveAdViewTask2(AdvertisementServiceImpl service, ViewGroup viewGroup, View view) {
        this.service = service;
        this.viewGroup = viewGroup;
        this.view = view;
    }

    public final void run() {
        try {
            this.viewGroup.removeView(this.view);
            AdLog.logDebug("removeAdviewByView");
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }
}
