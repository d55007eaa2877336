/*
 * Runs when the pay channel fetch finishes. It logs whether a channel cache existed when the
 * callback was created and, only if none did, asks the lite fragment to build its channel
 * selector.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz.OnFatchDone;

final class PayChannelFetchCallback implements OnFatchDone {
    final BarcodePayLiteFragment fragment;
    final BarcodePayerFragmentApp app;
    final boolean hasChannelCache;

    PayChannelFetchCallback(BarcodePayerFragmentApp barcodePayerFragmentApp, boolean hasChannelCache,
            BarcodePayLiteFragment barcodePayLiteFragment) {
        this.app = barcodePayerFragmentApp;
        this.hasChannelCache = hasChannelCache;
        this.fragment = barcodePayLiteFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void callBack() {
        LoggerFactory.getTraceLogger().debug("BarcodePayerFragmentApp",
                "fetching pay channels done, has pay channel cache is " + this.hasChannelCache);
        // hasChannelCache is fixed at construction, so a cache that appears during the fetch does
        // not change the outcome; with a cache, the fragment's selector is left as it is.
        if (this.hasChannelCache) {
            return;
        }
        fragment.initChannelSelector();
    }
}
