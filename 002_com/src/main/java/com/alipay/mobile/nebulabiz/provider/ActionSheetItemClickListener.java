/*
 * Handles a tap on an action-sheet row by forwarding the position to an optional native click
 * listener, sending success and the index to the bridge, and then cancelling the dialog.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class ActionSheetItemClickListener implements AUListDialog.OnItemClickListener {

  final    H5AntUIActionSheetProviderImpl  impl;
  final    View.OnClickListener        listener;
  final    Context                context;
  final    H5BridgeContext        h5BridgeContext;

  ActionSheetItemClickListener(H5AntUIActionSheetProviderImpl h5AntUIActionSheetProviderImpl, View.OnClickListener onClickListener, Context context, H5BridgeContext bridgeContext) {
    impl = h5AntUIActionSheetProviderImpl;
    listener = onClickListener;
    this.context = context;
    h5BridgeContext = bridgeContext;
  }

  @Override
  public void onItemClick(int position) {
    H5Log.d("H5AntUIActionSheetProviderImpl", "onItemClick " + position);
    // With no native listener, the tap still reaches the bridge; only this forwarding is skipped.
    if (listener != null) {
      // the clicked index travels to the click listener as the view's tag
      View view = new View(context);
      view.setTag(position);
      listener.onClick(view);
    }
    // Set before mDialog.cancel() below, because a cancel listener that reads this flag skips its
    // index -1 result and then clears it.
    impl.isItemClick = true;
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("success", "true");
    // The position is passed through unchanged, so the bridge sees the same index that the native
    // listener finds in the view tag.
    jsonObject.put("index", position);
    if (h5BridgeContext != null) {
      h5BridgeContext.sendBridgeResult(jsonObject);
    }
    if (impl.mDialog != null) {
      impl.mDialog.cancel();
    }
  }
}
