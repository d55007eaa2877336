/*
 * Handles a click on the scan entry. It forwards the click to onSaoYiSaoClick with false, tries to
 * preload the scan page's top view by reflection, and posts the supplied runnable on the header
 * one second later.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;

import com.alipay.android.phone.home.util.ReflectUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ScanClickListener implements View.OnClickListener {

    final Runnable runnable;
    final HomeHeadView homeHeadView;

    ScanClickListener(HomeHeadView homeHeadView, Runnable runnable) {
        this.homeHeadView = homeHeadView;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View v) {
        homeHeadView.onSaoYiSaoClick(v, false);

        try {
            // 预加载扫码页顶部视图
            ReflectUtil.invokeMethod("com.alipay.mobile.scan.ViewPreloadHandler", "preloadMaScanTopView");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(HomeHeadView.TAG, e);
        }

        // The runnable runs 1000 ms after the click, on the header's handler.
        homeHeadView.postDelayed(runnable, 1000L);

    }
}
