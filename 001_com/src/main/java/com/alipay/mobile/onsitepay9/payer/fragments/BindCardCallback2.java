/*
 * Handles the result of adding an express card. On success it logs a click, shows a loading dialog
 * on the fragment and starts a background fetch of pay channels. When that fetch completes,
 * FetchChannelsDoneCallback marks the new card's channel and closes the dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallbackV2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BindCardCallback2 implements NewExpressCardCallbackV2 {
    final BarcodePayLiteFragment fragment;

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    BindCardCallback2(BarcodePayLiteFragment barcodePayFragment, byte b) {
        this(barcodePayFragment);
    }

    private BindCardCallback2(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void callback(boolean z, String str) {
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "bind card result " + z + " " + str);
        // On failure only the debug log above runs, with no dialog and no fetch.
        if (z) {
            BehaviorTracker.logClickEvent(this.fragment, "a16.b63.c193.d3219", "");
            this.fragment.activityHelper.getDialogHelper().showProgressDialog(this.fragment.getString(OnsitePayStrings.nowloading));
            // str travels to the fetch callback as the sign id used to find the newly bound
            // channel.
            ConfigUtilBiz.fetchPayChannlesAtBackground(new FetchChannelsDoneCallback(this, str));
        }
    }
}
