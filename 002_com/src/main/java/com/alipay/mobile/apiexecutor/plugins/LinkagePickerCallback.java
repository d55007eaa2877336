/*
 * Forwards a cascade picker's selection back to the H5 bridge. When the picker reports a picked
 * model, it is wrapped in a list and sent back as a JSON object with a success flag.
 */
package com.alipay.mobile.apiexecutor.plugins;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.model.PickerDataModel;
import com.alipay.mobile.antui.picker.AUCascadePicker;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.ArrayList;
import java.util.List;

final class LinkagePickerCallback implements AUCascadePicker.OnLinkagePickerListener {
  final AntUILinkagePickerPlugin plugin;
  final H5BridgeContext bridgeContext;

  LinkagePickerCallback(AntUILinkagePickerPlugin antUILinkagePickerPlugin, H5BridgeContext h5BridgeContext) {
    this.plugin = antUILinkagePickerPlugin;
    this.bridgeContext = h5BridgeContext;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /* (non-Javadoc)
   * @see com.alipay.mobile.antui.picker.AUCascadePicker.OnLinkagePickerListener#onLinkagePicked(com.alipay.mobile.antui.model.PickerDataModel)
   */
  @Override
  public final void onLinkagePicked(PickerDataModel pickerDataModel) {
    JSONObject json = new JSONObject();
    // A null model sends nothing, so the bridge caller gets no result from this callback.
    if (pickerDataModel != null) {
      List<Object> results = null;
      try {
        results = new ArrayList<Object>();
        results.add(pickerDataModel);
        json.put("success", true);
        // Gives {success: true, result: [model]}, where the result is a list holding exactly the
        // one picked model.
        json.put("result", results); // 联动结果
      } catch (Exception e) {
        // On failure the result is an empty string instead of a list, so the page must check
        // success before reading result.
        json.put("success", false);
        json.put("result", ""); // 联动结果
      }
      bridgeContext.sendBridgeResult(json);
    }
  }
  
}
