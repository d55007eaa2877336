/*
 * Switches the lite fragment from the online payment code back to the original dynamic ID when the
 * view is clicked, then redraws the content and reports the selection.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class OriginalDynamicIdClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    OriginalDynamicIdClickListener(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onClick(View arg0) {
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "switch to original dynamicId");
        // Both pendingFlag and the online-code setting are updated before refreshContent runs, so
        // the refresh sees the offline mode.
        fragment.pendingFlag = true;
        fragment.payCodeService.setUseOnlineCode(false);
        fragment.refreshContent();
        OnsitepayActions.onOriginalCodeSelected(fragment);
    }
}
