/*
 * Forwards removal of the ad for one space code in a given activity to the owner, so the work can
 * be posted as a Runnable.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

final class RemoveAdBySpaceCodeTask implements Runnable{
    final Activity activity;
    final String spaceCode;
    final AdvertisementServiceImpl owner;

    RemoveAdBySpaceCodeTask(AdvertisementServiceImpl owner, Activity activity, String spaceCode) {
        this.owner = owner;
        this.activity = activity;
        this.spaceCode = spaceCode;
    }

    @Override
    public void run() {
        owner.removeADbySpaceCode(activity, spaceCode);
    }
}
