/*
 * Handles the result of a card-binding flow. On success it records a click event, shows a loading
 * dialog and refetches pay channels in the background. It passes the returned string on to
 * ChannelsFetchCallback, which later selects the matching channel and closes the dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallbackV2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BindCardCallback
    implements NewExpressCardCallbackV2
{

    final BarcodePayFragment fragment;

    private BindCardCallback(BarcodePayFragment barcodepayfragment)
    {
        fragment = barcodepayfragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The byte argument is never read; it only gives package code a non-private way to reach the
     * private constructor.
     */
    BindCardCallback(BarcodePayFragment barcodepayfragment, byte byte0)
    {
        this(barcodepayfragment);
    }

    public final void callback(boolean flag, String s)
    {
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", (new StringBuilder("bind card result ")).append(flag).append(" ").append(s).toString());
        // On failure nothing beyond the debug log happens: no dialog is opened and no channels are
        // fetched.
        if (flag)
        {
            BehaviorTracker.logClickEvent(fragment, "a16.b63.c193.d3219", "");
            fragment.activity.showProgressDialog(fragment.getString(OnsitePayStrings.nowloading));
            ConfigUtilBiz.fetchPayChannlesAtBackground(new ChannelsFetchCallback(this, s));
        }
    }
}
