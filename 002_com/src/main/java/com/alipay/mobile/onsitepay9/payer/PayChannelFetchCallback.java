/*
 * Completion callback for the tab host's pay channel fetch. It reloads the barcode fragment's
 * channel selector only when no cached channels existed when the callback was built.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.payer.fragments.AnnotatedBarcodePayFragment;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class PayChannelFetchCallback implements ConfigUtilBiz.OnFatchDone {
    final boolean hasCache;
    final AnnotatedBarcodePayFragment fragment;
    final OspTabHostActivity activity;

    PayChannelFetchCallback(OspTabHostActivity activity, boolean hasCache, AnnotatedBarcodePayFragment fragment) {
        this.activity = activity;
        this.hasCache = hasCache;
        this.fragment = fragment;
    }

    public void callBack() {
        LoggerFactory.getTraceLogger().debug("OspTabHostActivity", "fetching pay channels done, has pay channel cache is " + hasCache);
        // hasCache is fixed at construction and is not rechecked after the fetch completes.
        if (!hasCache) fragment.reloadChannelSelector(); //有缓存则不刷新
    }
}
