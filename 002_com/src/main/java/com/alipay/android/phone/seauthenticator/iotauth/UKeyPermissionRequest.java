/*
 * Runnable that answers an H5 bridge call about UKey permission for the Alipay package. Outside a
 * BaseFragmentActivity, or when no UKey manager exists or its version is below 2, it replies with
 * result true at once. Otherwise it reads the UKey status. Status 0 registers a
 * UKeyPermissionResultListener with the H5 activity result manager and asks the manager to request
 * permission from the top activity, leaving the reply to that listener. Any other status replies
 * with result true. A null bridge context means no reply is sent in the direct branches.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.seauthenticator.iotauth.hw.HWAppletAdapter;
import com.alipay.android.phone.seauthenticator.iotauth.hw.UKeyPermissionResultListener;
import com.alipay.android.phone.seauthenticator.iotauth.hw.IFAAUKeyManagerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.activity.H5ActivityResultManager;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import org.ukey.android.manager.IUKeyManager;

final class UKeyPermissionRequest implements Runnable {
	final H5Event event;
	final H5BridgeContext context;
	final IOTH5Plugin plugin;

	UKeyPermissionRequest(IOTH5Plugin plugin2, H5Event event2, H5BridgeContext context2) {
		plugin = plugin2;
		event = event2;
		context = context2;
	}

	@Override
	public void run() {
        HWAppletAdapter hwAppletAdapter = HWAppletAdapter.getInstance();
        Activity activity = event.getActivity();
        H5BridgeContext h5BridgeContext = context;
        if (!(activity instanceof BaseFragmentActivity)) {
            if (h5BridgeContext != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", Boolean.valueOf(true));
                h5BridgeContext.sendBridgeResult(jsonObject);
            }
        } else {
            AuthenticatorLOG.fpInfo("hwAppletAdapter, requestUKeyPermission+1");
            IUKeyManager iUKeyManager = IFAAUKeyManagerFactory.createUKeyManager();
            // The null check comes first, so getUKeyVersion is only called on an existing manager.
            if (iUKeyManager == null || iUKeyManager.getUKeyVersion() < 2) {
                if (h5BridgeContext != null) {
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("result", Boolean.valueOf(true));
                    h5BridgeContext.sendBridgeResult(jsonObject2);
                }
            } else {
                AuthenticatorLOG.fpInfo("iuKeyManager.getUKeyVersion:" + iUKeyManager.getUKeyVersion());
                int uKeyStatus = iUKeyManager.getUKeyStatus("com.eg.android.AlipayGphone");
                AuthenticatorLOG.fpInfo("iuKeyManager.getUKeyStatus:" + uKeyStatus);
                if (uKeyStatus == 0) {
                    UKeyPermissionResultListener permissionRequestCallback = new UKeyPermissionResultListener(hwAppletAdapter, iUKeyManager, h5BridgeContext);
                    // The listener is registered with the result manager before the permission
                    // request starts, so it is already in place when the activity result arrives.
                    H5ActivityResultManager.getInstance().put(permissionRequestCallback);
                    iUKeyManager.requestUKeyPermission((Context) LauncherApplicationAgent.getInstance()
                            .getMicroApplicationContext().getTopActivity().get(), 116633);
                } else if (h5BridgeContext != null) {
                    JSONObject jsonObject3 = new JSONObject();
                    boolean z = true;
                    // This branch is only reached with a nonzero status, so z stays true and the
                    // reply is always result true.
                    if (uKeyStatus == 0) {
                        z = false;
                    }
                    jsonObject3.put("result", Boolean.valueOf(z));
                    h5BridgeContext.sendBridgeResult(jsonObject3);
                }
            }
        }
    }
}
