/*
 * Persists the fragment's current pay channel as the last used channel, as a Runnable.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class LastChannelSaveTask implements Runnable {
    final BarcodePayLiteFragment fragment;

    LastChannelSaveTask(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void run() {
        // Reads payChannel when run, not when built, so it saves whatever channel is current at
        // that moment.
        ConfigUtilBiz.writeLastUsedChannel(fragment.payChannel.assignedChannel);
    }
}
