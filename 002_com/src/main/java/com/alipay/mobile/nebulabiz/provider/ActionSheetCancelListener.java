/*
 * Reports a dismissal of the action sheet to the bridge as success with index -1, unless an item
 * click has just been reported.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class ActionSheetCancelListener implements DialogInterface.OnCancelListener {

  final    H5AntUIActionSheetProviderImpl  impl;
  final    H5BridgeContext        h5BridgeContext;

  ActionSheetCancelListener(H5AntUIActionSheetProviderImpl h5AntUIActionSheetProviderImpl, H5BridgeContext bridgeContext) {
    impl = h5AntUIActionSheetProviderImpl;
    h5BridgeContext = bridgeContext;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    H5Log.d("H5AntUIActionSheetProviderImpl", "onCancel");
    // The item-click listener sets this flag before it cancels the dialog, so a cancel caused by a
    // click sends no second result.
    if (!impl.isItemClick) {
      JSONObject supple = new JSONObject();
      supple.put("success", "true");
      supple.put("index", -1);
      if (h5BridgeContext != null) {
        h5BridgeContext.sendBridgeResult(supple);
      }
    }
    // Cleared on every cancel, so the next showing of the sheet starts with no click recorded.
    impl.isItemClick = false;
  }
}
