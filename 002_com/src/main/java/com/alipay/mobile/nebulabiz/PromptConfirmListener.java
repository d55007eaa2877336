/*
 * Handles the positive button of a text-input prompt: it sends the typed text with ok true to the
 * page, then dismisses the dialog and hides the keyboard.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class PromptConfirmListener implements AUInputDialog.OnClickPositiveListener {
    final H5PromptPlugin plugin;
    final AUInputDialog dialog;
    final H5BridgeContext context;
    final H5Event event;

    PromptConfirmListener(H5PromptPlugin plugin, AUInputDialog dialog, H5BridgeContext context, H5Event event) {
        this.plugin = plugin;
        this.dialog = dialog;
        this.context = context;
        this.event = event;
    }

    /**
     * The click argument is ignored and the value is read from the dialog's input field instead,
     * so empty input sends an empty string.
     */
    public final void onClick(String str) {
        JSONObject param = new JSONObject();
        param.put("inputValue", this.dialog.getInputContent().getText().toString());
        param.put("ok", Boolean.valueOf(true));
        this.context.sendBridgeResult(param);
        this.dialog.dismiss();
        this.plugin.hideKeyboard(this.event.getActivity(), this.dialog.getWindow().getDecorView());
    }
}
