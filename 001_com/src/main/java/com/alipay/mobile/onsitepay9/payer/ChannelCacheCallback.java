/*
 * Callback run when the pay-channel fetch through ConfigUtilBiz finishes: it logs whether a
 * channel cache existed and, only when none did, makes the barcode fragment reload its channel
 * selector.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayFragment_;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

/**
 * Async request callback for pay channels.
 *
 */
final class ChannelCacheCallback implements ConfigUtilBiz.OnFatchDone {
    final OspTabHostActivity activity;
    /**
     * Fixed at construction, and callBack never checks the cache again.
     */
    final boolean hasCache;
    final BarcodePayFragment_ fragment;

    ChannelCacheCallback(OspTabHostActivity tabHostActivity, boolean b, BarcodePayFragment_ barcodePayFragment_) {
        this.activity = tabHostActivity;
        this.hasCache = b;
        this.fragment = barcodePayFragment_;
    }

    @Override
    public void callBack() {
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "fetching pay channels done, has pay channel cache is " + this.hasCache);
        // With a cache the fragment is left alone; reloading happens only when there was nothing
        // cached.
        if (!this.hasCache) {
            this.fragment.reloadChannelSelector();
        }
    }
}
