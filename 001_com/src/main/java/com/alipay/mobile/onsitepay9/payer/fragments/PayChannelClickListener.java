/*
 * Click listener for BarcodePayLiteFragment that reads the stored pay channels and opens a
 * ChannelSwitchDialog. The choice flows to PayChannelSelectCallback, which posts a
 * ChannelSelectedRunnable back to the fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import java.util.List;

final class PayChannelClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    PayChannelClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        List readChannelsInfo = ConfigUtilBiz.readChannelsInfo();
        // A null or empty channel list stops here after a debug log, producing no dialog and no
        // tracking event.
        if (readChannelsInfo == null || readChannelsInfo.size() <= 0) {
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "pay channels size <= 0, can not select channels.");
            return;
        }
        BehaviorTracker.logClickEvent(this.fragment, "a16.b63.c193.d3217", "");
        // The dialog gets the fragment's current payChannel and the full list read above.
        new ChannelSwitchDialog(this.fragment.getActivity(), this.fragment.payChannel, readChannelsInfo, new PayChannelSelectCallback(this)).show();
    }
}
