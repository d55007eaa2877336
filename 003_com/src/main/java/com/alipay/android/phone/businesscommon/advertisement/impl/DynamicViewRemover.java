/*
 * When run, takes the given dynamic ad view out of its container and logs the space code it was
 * shown for.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 移除dynamicView
 */
final class DynamicViewRemover implements Runnable{
    final String spaceCode;
    final AdvertisementServiceImpl service;
    final ViewGroup container;
    final View dynamicView;

    DynamicViewRemover(AdvertisementServiceImpl advertisementServiceImpl, ViewGroup container, View dynamicView, String spaceCode ) {
        this.service = advertisementServiceImpl;
        this.container = container;
        this.dynamicView = dynamicView;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        // Android views may only be changed on the thread that created them, so this task has to
        // be run on the UI thread.
        container.removeView(dynamicView);
        AdLogger.info("removeDynamic " + spaceCode);
    }
}
