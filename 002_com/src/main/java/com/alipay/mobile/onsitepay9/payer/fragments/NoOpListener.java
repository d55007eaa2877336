/*
 * Page finish listener that ignores finish requests, because finishSelf has an empty body and the
 * page stays open.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.PageFinishListener;

final class NoOpListener implements PageFinishListener {
    final BarcodePayLiteFragment fragment;
    
    NoOpListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void finishSelf() {
    }
}
