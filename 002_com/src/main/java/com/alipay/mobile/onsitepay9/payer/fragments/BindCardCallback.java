/*
 * Handles the result of binding a new card. On success it logs a click, shows a loading dialog and
 * refetches pay channels in the background. ChannelsFetchedCallback then marks the new card's
 * channel and closes the dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallbackV2;
import com.alipay.mobile.onsitepay.R;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BindCardCallback implements NewExpressCardCallbackV2 {
    final BarcodePayFragment fragment;
    
    BindCardCallback(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callback(boolean result, final String signId) {
        // Checked first, so a callback to an inactive fragment neither logs nor touches the UI.
        if (!fragment.isActive())
            return;
        
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "bind card result " + result + " " + signId);
        // A failed bind stops after the log above. The dialog opens only in this branch, which is
        // the only one that leads to the dismiss in ChannelsFetchedCallback.
        if (result) { //绑卡成功
            BehaviorLogUtils.logClickView(fragment, "a16.b63.c193.d3219", "");
            fragment.activity.showProgressDialog(fragment.getString(R.string.nowloading));
            ConfigUtilBiz.fetchPayChannlesAtBackground(new ChannelsFetchedCallback(this, signId));
        }
    }
}
