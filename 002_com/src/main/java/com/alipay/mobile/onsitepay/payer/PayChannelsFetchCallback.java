/*
 * Receives the end of a background pay channel fetch, logs whether a channel cache existed before
 * the fetch, and notifies the barcode fragment.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class PayChannelsFetchCallback implements ConfigUtilBiz.OnFatchDone {

    private final BarcodePayerFragmentApp app;
    private final boolean hasCache;
    private final BarcodePayLiteFragment fragment;

    PayChannelsFetchCallback(BarcodePayerFragmentApp app, boolean hasCache,
            BarcodePayLiteFragment fragment) {
        this.app = app;
        this.hasCache = hasCache;
        this.fragment = fragment;
    }

    public final void callBack() {
        LoggerFactory.getTraceLogger().debug("BarcodePayerFragmentApp",
                "fetching pay channels done, has pay channel cache is " + hasCache);
        // Passes the inverse of hasCache: with no cache before the fetch the fragment gets true,
        // and with cached channels it gets false.
        fragment.onGetPayChannelDone(!hasCache);
    }
}
