/*
 * When run, clears the pit view's lastShowSpaceInfo, removes all of its child views, and logs the
 * space code.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 移除pitView
 */
final class PitViewRemover implements Runnable{
    final AdvertisementServiceImpl service;
    final APAdvertisementView pitView;
    final String spaceCode;

    PitViewRemover(AdvertisementServiceImpl advertisementServiceImpl, APAdvertisementView pitView, String spaceCode){
        this.service = advertisementServiceImpl;
        this.pitView = pitView;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        // The stored space info is reset together with the children, so the view's state matches
        // its now empty content. Like any view change, this must run on the UI thread.
        pitView.lastShowSpaceInfo = null;
        pitView.removeAllViews();
        AdLogger.info("removePitView " + spaceCode);
    }
}
