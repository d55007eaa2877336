/*
 * Receives the outcome of an account-binding request started by the binding task and answers the
 * page through that task's bridge context, turning the result Bundle into JSON first.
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

    public final void onBindError(Bundle result) {
        H5Log.d("H5BindTbPlugin", "bindTaobao error" + result.toString());
        // On error only the resultCode entry of the Bundle is sent back, as the value for the
        // error key.
        String resultCode = H5Utils.toJSONObject(result).getString("resultCode");
        this.bindTask.bridgeContext.sendBridgeResult("error", resultCode);
    }

    public final void onBindSuccess(Bundle result) {
        H5Log.d("H5BindTbPlugin", "bindTaobao success" + result.toString());
        JSONObject object = H5Utils.toJSONObject(result);
        // On success the bound account id from the result is returned under the TBId key.
        this.bindTask.bridgeContext.sendBridgeResult("TBId", object.getString("taobaoId"));
    }

    public final void onPreRpc() {
    }

    public final void onPostRpc() {
    }
}
