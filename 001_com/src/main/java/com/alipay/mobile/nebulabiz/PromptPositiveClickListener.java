/*
 * Confirm-button handler for a prompt input dialog. It returns the typed text as inputValue with
 * ok true, closes the dialog, and asks the owning plugin to hide the soft keyboard.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.antui.dialog.AUInputDialog.OnClickPositiveListener;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

final class PromptPositiveClickListener implements OnClickPositiveListener {
    final AUInputDialog dialog;
    final H5BridgeContext bridgeContext;
    final H5Event event;
    final H5PromptPlugin plugin;

    PromptPositiveClickListener(H5PromptPlugin owner, AUInputDialog dialog, H5BridgeContext bridgeContext, H5Event event) {
        this.plugin = owner;
        this.dialog = dialog;
        this.bridgeContext = bridgeContext;
        this.event = event;
    }

    @Override
    public void onClick(String inputContent) {
        JSONObject data = new JSONObject();
        // The value sent is read from the dialog's input field at the moment of the click.
        data.put("inputValue", dialog.getInputContent().getText().toString());
        data.put("ok", true);
        // The reply goes out before the dialog is dismissed and before the keyboard is hidden.
        bridgeContext.sendBridgeResult(data);
        dialog.dismiss();
        plugin.hideKeyboard(event.getActivity(), dialog.getWindow().getDecorView());
    }
}
