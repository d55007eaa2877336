/*
 * Shows a loading progress dialog on the bridge's context, then queues an OpenUrlTask through
 * ARTaskExecutor; that task opens the URL from paramsJson and dismisses this dialog.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.app.util.ARTaskExecutor;

final class ShowLoadingDialogTask implements Runnable {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    final String paramsJson;

    ShowLoadingDialogTask(final JSBridgeSupportImpl bridge, final String paramsJson, final ICallBackToJS callback, final JsContext jsContext) {
        this.bridge = bridge;
        this.paramsJson = paramsJson;
        this.callback = callback;
        this.jsContext = jsContext;
    }

    public final void run() {
        // The dialog is created and shown before the URL work is queued, so it is visible while
        // the URL is checked. OpenUrlTask owns dismissing it.
        AUProgressDialog progressDialog = new AUProgressDialog(this.bridge.context);
        progressDialog.setMessage(this.bridge.context.getString(R.string.loading_txt));
        progressDialog.show();
        ARTaskExecutor.execute(new OpenUrlTask(this, progressDialog));
    }
}
