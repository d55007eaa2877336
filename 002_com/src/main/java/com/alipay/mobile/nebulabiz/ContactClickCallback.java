/*
 * Handles clicks on the extra operation in the contact picker and tells the page when the clicked
 * view is the active bar it named.
 */
package com.alipay.mobile.nebulabiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.AdditionalOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class ContactClickCallback implements AdditionalOperationCallback {
    final H5ContactPlugin plugin;
    final String activeBarTitle;
    final H5BridgeContext context;

    ContactClickCallback(H5ContactPlugin h5ContactPlugin, String str, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ContactPlugin;
        this.activeBarTitle = str;
        this.context = h5BridgeContext;
    }

    public final void onClick(Context context, View view) {
        H5Log.d("H5ContactPlugin", "AdditionalOperationCallback onClick()");
        Object tag = view.getTag();
        // A result is sent only if a title was given and the view's tag is a String equal to it;
        // clicks on any other view are ignored.
        if (!TextUtils.isEmpty(this.activeBarTitle) && tag != null && (tag instanceof String) && TextUtils.equals((String) tag, this.activeBarTitle)) {
            JSONObject resultMap = new JSONObject();
            resultMap.put("activeBarTitle", this.activeBarTitle);
            // Keeping the callback lets later clicks on the same bar send further results for one
            // bridge call.
            this.context.sendBridgeResultWithCallbackKept(resultMap);
        }
    }
}
