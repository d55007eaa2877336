/*
 * Handles a click on a confirm view's button by opening a fixed wallet URL, closing the view
 * through the bridge and then answering the JavaScript caller.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.view.View;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

final class GotoCardClickListener implements View.OnClickListener {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final ConfirmView confirmView;

    final JsContext jsContext;

    GotoCardClickListener(final JSBridgeSupportImpl bridge, final ConfirmView confirmView, final ICallBackToJS callback, final JsContext jsContext) {
        this.bridge = bridge;
        this.confirmView = confirmView;
        this.callback = callback;
        this.jsContext = jsContext;
    }

    public final void onClick(View view) {
        AlipayUtils.openUrl("wallet://platformapi/startapp?appId=APP_ID");
        this.bridge.dismissConfirm(this.confirmView);
        // The script always receives CANCEL with the message "goto card ", whatever happens when
        // the URL is opened.
        this.callback.onResult("CANCEL", "goto card ", this.jsContext);
    }
}
