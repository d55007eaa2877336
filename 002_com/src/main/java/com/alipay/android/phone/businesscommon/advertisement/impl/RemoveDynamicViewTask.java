/*
 * Runnable that removes a captured view from its parent group and then logs the tag. It has no
 * try/catch, so an exception from removeView propagates to the thread running the task and the log
 * line is skipped.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class RemoveDynamicViewTask implements Runnable {
    final AdvertisementServiceImpl service;
    final String tag;
    final View view;
    final ViewGroup viewGroup;

    RemoveDynamicViewTask(AdvertisementServiceImpl service, ViewGroup viewGroup, View view, String tag) {
        this.service = service;
        this.viewGroup = viewGroup;
        this.view = view;
        this.tag = tag;
    }

    public final void run() {
        this.viewGroup.removeView(this.view);
        AdLog.logDebug(new StringBuilder("removeDynamic ").append(this.tag).toString());
    }
}
