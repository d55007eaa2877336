/*
 * Starts an account-binding request for the logged-in user. It looks up the auth service, reads
 * the user id, and hands it in a Bundle to the binding service, together with a callback that
 * reports the result through this task's bridge context.
 */
package com.alipay.mobile.nebulabiz;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.securitycommon.taobaobind.TaobaoBindService;

final class BindTaobaoTask implements Runnable {
    final H5BridgeContext bridgeContext;
    final Context context;
    final H5BindTbPlugin plugin;

    BindTaobaoTask(H5BindTbPlugin plugin, Context context, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.context = context;
        this.bridgeContext = bridgeContext;
    }

    public final void run() {
        AuthService s = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // If the auth service, its user info or the user id is missing, the task returns without
        // starting a bind or sending any bridge result.
        if (s != null && s.getUserInfo() != null && !TextUtils.isEmpty(s.getUserInfo().getUserId())) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", s.getUserInfo().getUserId());
            H5Log.d("H5BindTbPlugin", "start bindTaoBao!");
            TaobaoBindService.getInstance(this.context).alipayAccountBind(bundle, new BindTaobaoCallback(this));
        }
    }
}
