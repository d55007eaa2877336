/*
 * Forwards a click on an extra contact-screen operation back to the web page, but only when the
 * clicked view is tagged with this listener's bar title. The bridge callback is kept open, so each
 * later matching click can report again through the same context.
 */
package com.alipay.mobile.nebulabiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.AdditionalOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class AdditionalOperationClickListener implements AdditionalOperationCallback {
    final String barTitle;
    final H5BridgeContext bridgeContext;
    final H5ContactPlugin plugin;

    AdditionalOperationClickListener(H5ContactPlugin plugin, String barTitle, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.barTitle = barTitle;
        this.bridgeContext = bridgeContext;
    }

    public final void onClick(Context context, View view) {
        H5Log.d("H5ContactPlugin", "AdditionalOperationCallback onClick()");
        Object tag = view.getTag();
        // The view tag must be a String equal to barTitle; untagged or differently tagged views
        // are ignored, and an empty barTitle means no click is ever reported.
        if (!TextUtils.isEmpty(this.barTitle) && tag != null && (tag instanceof String) && TextUtils.equals((String) tag, this.barTitle)) {
            JSONObject result = new JSONObject();
            result.put("activeBarTitle", this.barTitle);
            this.bridgeContext.sendBridgeResultWithCallbackKept(result);
        }
    }
}
