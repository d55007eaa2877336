/*
 * Broadcast receiver that, on each broadcast it gets, reads a server switch. Unless the switch
 * reads false, it asks the fragment to show its risk tips.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BackgroundReceiver extends BroadcastReceiver {
    final BarcodePayLiteFragment fragment;

    BackgroundReceiver(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String configFromConfigServer = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_INVALIDATE_CODE_SWITCH");
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "App go to background, config=" + configFromConfigServer);
        // Any value other than false in any letter case turns the tips on, including a null
        // config. Calling equalsIgnoreCase on the literal cannot throw on null.
        if (!"false".equalsIgnoreCase(configFromConfigServer)) {
            // Errors from showRiskTips are caught and logged, so a failure in the fragment does
            // not escape onReceive.
            try {
                this.fragment.showRiskTips();
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("BarcodePayLiteFragment", th);
            }
        }
    }
}
