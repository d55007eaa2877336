/*
 * Runnable that saves, through ConfigUtilBiz, the assigned channel of the pay channel mode it was
 * given as the last used channel.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class WriteChannelRunnable implements Runnable {
    final OspPayChannelMode mode;
    final BarcodePayFragment fragment;

    WriteChannelRunnable(BarcodePayFragment barcodePayFragment, OspPayChannelMode ospPayChannelMode) {
        this.fragment = barcodePayFragment;
        this.mode = ospPayChannelMode;
    }

    public final void run() {
        // mode is fixed at construction, but assignedChannel is read only when run executes.
        ConfigUtilBiz.writeLastUsedChannel(this.mode.assignedChannel);
    }
}
