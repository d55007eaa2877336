/*
 * When run, saves the fragment's current pay channel as the last used one. payChannel is read at
 * run time, so a delayed run stores whatever channel is set then.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class LastChannelWriter implements Runnable {
    final BarcodePayFragment fragment;

    LastChannelWriter(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConfigUtilBiz.writeLastUsedChannel(this.fragment.payChannel.assignedChannel);
    }
}
