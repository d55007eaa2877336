/*
 * Detaches one view from its container when run, so the removal can be posted as a Runnable.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.ViewGroup;

final class RemoveViewTask implements Runnable{
    final ViewGroup container;
    final View view;
    final AdvertisementServiceImpl owner;

    RemoveViewTask(AdvertisementServiceImpl owner, ViewGroup container, View view) {
        this.owner = owner;
        this.container = container;
        this.view = view;
    }

    @Override
    public void run() {
        container.removeView(view);
    }
}
