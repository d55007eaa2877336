/*
 * Click handler that opens the usage tips dialog, except when a full-screen code view is already
 * showing or the fragment has flagged the network as disconnected.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ConfirmTipsClickListener
    implements android.view.View.OnClickListener
{

    final BarcodePayFragment fragment;

    ConfirmTipsClickListener(BarcodePayFragment barcodepayfragment)
    {
        fragment = barcodepayfragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view)
    {
        // A non-null fullScreenView that is still showing takes priority: the dialog is skipped
        // and only a debug line is logged.
        if (fragment.fullScreenView != null && fragment.fullScreenView.isShowing())
        {
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "QR code fullView is showing, not show tips dialog.");
        } else
        if (!fragment.networkDisconnected)
        {
            // loopRunning is set true before the dialog opens; ConfirmPositiveListener sets it
            // back to false when the positive button is pressed.
            fragment.loopRunning.set(true);
            fragment.showUsageTipsDialog(new ConfirmPositiveListener(this));
            return;
        }
    }
}
