/*
 * Handles the negative button of a text-input prompt: it replies ok false to the page, dismisses
 * the dialog and hides the soft keyboard.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class PromptCancelListener implements AUInputDialog.OnClickNegativeListener {
    final H5PromptPlugin plugin;
    final H5BridgeContext context;
    final AUInputDialog dialog;
    final H5Event event;

    PromptCancelListener(H5PromptPlugin plugin, H5BridgeContext context, AUInputDialog dialog, H5Event event) {
        this.plugin = plugin;
        this.context = context;
        this.dialog = dialog;
        this.event = event;
    }

    public final void onClick() {
        JSONObject param = new JSONObject();
        param.put("ok", Boolean.valueOf(false));
        // The reply carries no inputValue, so the page tells a cancel from a confirm only by ok.
        this.context.sendBridgeResult(param);
        this.dialog.dismiss();
        this.plugin.hideKeyboard(this.event.getActivity(), this.dialog.getWindow().getDecorView());
    }
}
