/*
 * Receives the bind card result. When the fragment is still active and binding succeeded, it logs
 * a click, shows a loading dialog and fetches pay channels in the background. ChannelFetchCallback
 * later stores the bound card's channel, rebuilds the selector and dismisses the dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallbackV2;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BindCardCallback2 implements NewExpressCardCallbackV2 {
    final BarcodePayLiteFragment fragment;

    private BindCardCallback2(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    BindCardCallback2(BarcodePayLiteFragment fragment, byte b) {
        this(fragment);
    }

    public final void callback(boolean bindCardRetCode, String signId) {
        // Results that arrive after the fragment is inactive are dropped, including the trace log.
        if (this.fragment.isFragmentActive()) {
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "bind card result " + bindCardRetCode + " " + signId);
            // On failure no dialog is opened and no fetch starts, so there is nothing to dismiss
            // later.
            if (bindCardRetCode) {
                BehaviorLogUtils.logClickView(this.fragment, "a16.b63.c193.d3219", "");
                this.fragment.activityHelper.showProgressDialog(this.fragment.getString(StringIds.nowloading));
                ConfigUtilBiz.fetchPayChannlesAtBackground(new ChannelFetchCallback(this, signId));
            }
        }
    }
}
