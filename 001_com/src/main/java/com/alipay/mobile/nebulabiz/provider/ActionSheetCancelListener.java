/*
 * Reports a dismissed action sheet to the H5 bridge as index -1, but only if no item click has
 * already sent a result. It shares the provider's isItemClick flag with
 * ActionSheetItemClickListener, which sets the flag before it cancels the dialog.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * action sheet cancel listener
 *
 */
final class ActionSheetCancelListener implements DialogInterface.OnCancelListener {
    final H5BridgeContext bridgeContext;
    final H5AntUIActionSheetProviderImpl provider;

    ActionSheetCancelListener(final H5AntUIActionSheetProviderImpl provider, H5BridgeContext bridgeContext) {
        this.provider = provider;
        this.bridgeContext = bridgeContext;
    }

    public final void onCancel(DialogInterface dialog) {
        H5Log.d("H5AntUIActionSheetProviderImpl", "onCancel");
        if (!provider.isItemClick) {
            JSONObject params = new JSONObject();
            params.put("success", "true");
            params.put("index", -1);
            if (bridgeContext != null) {
                bridgeContext.sendBridgeResult(params);
            }
        }
        // The flag is reset on every cancel, so the next showing of the sheet starts clean.
        provider.isItemClick = false;
    }
}
