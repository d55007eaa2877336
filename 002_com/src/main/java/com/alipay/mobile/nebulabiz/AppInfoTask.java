/*
 * Looks up an open-platform app by id and reports its display fields, in the requested language,
 * to the web page. A missing app sends error "2" with a localized message and stops. Otherwise
 * name, slogan, description, icon URL and version go into one JSON object, plus an optional
 * package nickname from the app provider, and that object is sent once.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class AppInfoTask implements Runnable {
    final H5AppInfoPlugin plugin;
    final String appId;
    final H5BridgeContext context;
    final String language;

    AppInfoTask(H5AppInfoPlugin plugin, String appId, H5BridgeContext context, String language) {
        this.plugin = plugin;
        this.appId = appId;
        this.context = context;
        this.language = language;
    }

    public final void run() {
        App target = NebulaBiz.getOpenPlatApp(this.appId);
        if (target == null) {
            JSONObject error = new JSONObject();
            // The error code here is the string "2", not a number.
            error.put("error", "2");
            error.put("message", NebulaBiz.getResources().getString(R.string.h5_error_getAppInfo));
            this.context.sendBridgeResult(error);
            return;
        }
        JSONObject appInfo = new JSONObject();
        appInfo.put("name", target.getName(this.language));
        appInfo.put("slogan", target.getSlogan(this.language));
        appInfo.put("desc", target.getDesc(this.language));
        appInfo.put("iconUrl", target.getIconUrl(this.language));
        // The version is computed once and used both as a result field and as the key for the
        // nickname lookup.
        String version = H5AppInfoPlugin.getVersion(this.appId, target);
        appInfo.put("version", version);
        H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        // The nickname is added only when a provider is registered and returns a non-empty value,
        // so package_nick is optional in the result.
        if (appProvider != null) {
            String packageNick = appProvider.getPackageNick(this.appId, version);
            if (!TextUtils.isEmpty(packageNick)) {
                appInfo.put("package_nick", packageNick);
            }
        }
        this.context.sendBridgeResult(appInfo);
    }
}
