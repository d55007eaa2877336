/*
 * Handles the negative button of the open-auth notice dialog: it cancels the dialog and answers
 * the page's bridge call with a result holding only error 11.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.ui.H5OpenAuthNoticeDialog;

final class ExitAuthClickListener implements OnClickNegativeListener {
    final H5BridgeContext bridgeContext;
    final H5OpenAuthNoticeDialog dialog;
    final H5OpenAuthPlugin plugin;

    ExitAuthClickListener(H5OpenAuthPlugin h5OpenAuthPlugin, H5OpenAuthNoticeDialog h5OpenAuthNoticeDialog, H5BridgeContext h5BridgeContext) {
        this.plugin = h5OpenAuthPlugin;
        this.dialog = h5OpenAuthNoticeDialog;
        this.bridgeContext = h5BridgeContext;
    }

    public final void onClick() {
        H5Log.d("H5OpenAuthPlugin", "h5OpenAuthNoticeDialog click exit auth");
        this.dialog.cancel();
        JSONObject result = new JSONObject();
        result.put("error", Integer.valueOf(11));
        // The reply goes through sendBridgeResult rather than sendError, so the error code travels
        // inside an ordinary result object.
        this.bridgeContext.sendBridgeResult(result);
    }
}
