package com.alipay.android.phone.seauthenticator.iotauth.hw;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.activity.OnH5ActivityResult;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import org.ukey.android.manager.IUKeyManager;

public final class UKeyPermissionResultListener implements OnH5ActivityResult {
    final HWAppletAdapter adapter;
    final IUKeyManager uKeyManager;
    final H5BridgeContext h5Context;

    public UKeyPermissionResultListener(HWAppletAdapter adapter, IUKeyManager manager, H5BridgeContext context) {
        this.adapter = adapter;
        this.uKeyManager = manager;
        this.h5Context = context;
    }

    public final void onGetResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 116633) {
            AuthenticatorLOG.fpInfo("iuKeyManager.requestUKeyPermission: h5 callback");
            int uKeyStatus = this.uKeyManager.getUKeyStatus("com.eg.android.AlipayGphone");
            AuthenticatorLOG.fpInfo("iuKeyManager.requestUKeyPermission: result status:" + uKeyStatus);
            if (this.h5Context != null) {
                JSONObject object = new JSONObject();
                object.put("result", (uKeyStatus != 0));
                this.h5Context.sendBridgeResult(object);
            }
            (new Thread(new ResultRemovalTask(this, this))).start();
        }
    }
}
