/*
 * Runnable that, when run, calls the service's removeADbySpaceCode with the captured activity and
 * space code, so the removal happens on whichever thread executes the task.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

final class RemoveAdBySpaceCodeTask2 implements Runnable {
    final AdvertisementServiceImpl service;
    final Activity activity;
    final String spaceCode;

    RemoveAdBySpaceCodeTask2(AdvertisementServiceImpl service, Activity activity, String spaceCode) {
        this.service = service;
        this.activity = activity;
        this.spaceCode = spaceCode;
    }

    public final void run() {
        this.service.removeADbySpaceCode(this.activity, this.spaceCode);
    }
}
