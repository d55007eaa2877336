/*
 * Relays the outcome of a Taobao account binding to the web page through the bridge context of the
 * task that started it. An error sends the bundle's resultCode under the key "error". Success
 * sends taobaoId under "TBId". The RPC start and end hooks do nothing.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.securitycommon.taobaobind.OnBindCaller;

final class BindTaobaoCallback implements OnBindCaller {
    final BindTaobaoTask bindTask;

    BindTaobaoCallback(BindTaobaoTask bindTask) {
        this.bindTask = bindTask;
    }

    public final void onBindError(Bundle bundle) {
        H5Log.d("H5BindTbPlugin", "bindTaobao error" + bundle.toString());
        // The bundle is converted to JSON so resultCode can be read by name; a missing key yields
        // null.
        this.bindTask.bridgeContext.sendBridgeResult("error", H5Utils.toJSONObject(bundle).getString("resultCode"));
    }

    public final void onBindSuccess(Bundle bundle) {
        H5Log.d("H5BindTbPlugin", "bindTaobao success" + bundle.toString());
        JSONObject json = H5Utils.toJSONObject(bundle);
        String taobaoId = json.getString("taobaoId");
        this.bindTask.bridgeContext.sendBridgeResult("TBId", taobaoId);
    }

    public final void onPostRpc() {
    }

    public final void onPreRpc() {
    }
}
