/*
 * Handles a tap on an action sheet row. It passes the position to an optional native click
 * listener, sends the index to the H5 bridge, and then cancels the provider's dialog.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * action item click listener
 *
 */
final class ActionSheetItemClickListener implements AUListDialog.OnItemClickListener {
    final View.OnClickListener listener;
    final Context context;
    final H5BridgeContext bridgeContext;
    final H5AntUIActionSheetProviderImpl provider;

    ActionSheetItemClickListener(final H5AntUIActionSheetProviderImpl provider, View.OnClickListener listener, Context context, H5BridgeContext bridgeContext) {
        this.provider = provider;
        this.listener = listener;
        this.context = context;
        this.bridgeContext = bridgeContext;
    }

    public final void onItemClick(int position) {
        H5Log.d("H5AntUIActionSheetProviderImpl", "onItemClick " + position);
        if (listener != null) {
            // onClick takes a View rather than an index, so the listener gets a throwaway View
            // whose tag carries the row position.
            View v = new View(context);
            v.setTag(position);
            listener.onClick(v);
        }
        // This is set before cancel() below so that a cancel callback fired by it skips its index
        // -1 result. For example, tapping row 2 reports only index 2.
        provider.isItemClick = true;
        JSONObject params = new JSONObject();
        params.put("success", "true");
        params.put("index", position);
        if (bridgeContext != null) {
            bridgeContext.sendBridgeResult(params);
        }
        provider.mDialog.cancel();
    }
}
