/*
 * Sends one selection result back to the H5 page through the bridge context held by its
 * SelectionCompletionHandler.
 */
package com.alipay.mobile.bill.home.jsplugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.bill.home.model.BillSelectionResult;
import com.alipay.mobile.common.utils.LogCatUtil;

final class BridgeResultTask implements Runnable {

    final SelectionCompletionHandler parent;
    final BillSelectionResult result;

    BridgeResultTask(SelectionCompletionHandler parent, BillSelectionResult result) {
        this.parent = parent;
        this.result = result;
    }

    public final void run() {
        // The result is round-tripped through a JSON string to get a JSONObject. A null result or
        // a serialization failure sends null to the page instead.
        JSONObject resultObject = null ;
        try {
            if (result != null) {
                resultObject =JSONObject.parseObject(JSONObject.toJSONString(result));
            }
        } catch (Exception e) {
            LogCatUtil.error("billApp.chooseBill", "json parse error") ;
        }

        parent.context.sendBridgeResult(resultObject);
    }
}
