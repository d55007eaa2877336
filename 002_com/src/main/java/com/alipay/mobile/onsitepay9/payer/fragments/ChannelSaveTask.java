/*
 * Writes the assigned channel of a pay channel mode as the last used channel, as a Runnable. The
 * mode is fixed when the task is built.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSaveTask implements Runnable {
    final OspPayChannelMode mode;
    final BarcodePayLiteFragment fragment;

    ChannelSaveTask(BarcodePayLiteFragment fragmentVar, OspPayChannelMode modeVar) {
        fragment = fragmentVar;
        mode = modeVar;
    }
    public final void run() {
      ConfigUtilBiz.writeLastUsedChannel(mode.assignedChannel);
    }
}
