/*
 * When run, takes one view out of its container. Because Android views may only be changed on
 * their creating thread, this task has to be run on the UI thread.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.ViewGroup;

/**
 * 移除view
 */
final class ViewRemover implements Runnable{
    final AdvertisementServiceImpl service;
    final ViewGroup container;
    final View view;

    ViewRemover(AdvertisementServiceImpl advertisementServiceImpl, ViewGroup container, View view){
        this.service = advertisementServiceImpl;
        this.container = container;
        this.view = view;
    }

    @Override
    public final void run() {
        container.removeView(view);
    }
}
