/*
 * Cancel-button handler for a prompt input dialog. It answers the page with ok false, closes the
 * dialog, and asks the owning plugin to hide the soft keyboard through the dialog window's decor
 * view.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.antui.dialog.AUInputDialog.OnClickNegativeListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class PromptNegativeClickListener implements OnClickNegativeListener {
    final AUInputDialog dialog;
    final H5BridgeContext bridgeContext;
    final H5Event event;
    final H5PromptPlugin plugin;

    PromptNegativeClickListener(H5PromptPlugin owner, H5BridgeContext bridgeContext, AUInputDialog dialog, H5Event event) {
        this.plugin = owner;
        this.bridgeContext = bridgeContext;
        this.dialog = dialog;
        this.event = event;
    }

    @Override
    public void onClick() {
        JSONObject data = new JSONObject();
        data.put("ok", false);
        // The reply is sent before the dialog is dismissed and the keyboard is hidden.
        bridgeContext.sendBridgeResult(data);
        dialog.dismiss();
        plugin.hideKeyboard(event.getActivity(), dialog.getWindow().getDecorView());
    }
}
