/*
 * Lets a web page ask whether home-screen shortcuts are supported, and add or remove an app
 * shortcut through ShortCutService. handleEvent looks up the service, answers the support query at
 * once, then requires appId, appName and iconBitmap before it gets a Bitmap. An "http" icon is
 * passed to the image provider together with a ShortCutImageLoadCallback holding this plugin and
 * the request values; any other icon is decoded as base64 inline and given straight to shortcut.
 * shortcut builds the extras map and installs or uninstalls according to the event action.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5ImageProvider;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.HashMap;
import java.util.Map;

public class H5ShortCutPlugin extends H5SimplePlugin {
    private static final String IS_SUPPORT_SHORTCUT = "isSupportShortCut";

    private static final String REMOVE_SHORTCUT = "removeShortCut";
    private static final String SET_SHORTCUT = "setShortCut";
    private static final String TAG = "H5ShortCutPlugin";

    /**
     * Runs the install or uninstall chosen by the event action and reports success or
     * UNKNOWN_ERROR; for any other action it returns without replying.
     */
    final void shortcut(H5Event event, JSONObject param, ShortCutService shortCutService, String appId, String appName, Bitmap bitmap, H5BridgeContext h5BridgeContext) {
        Map extra = new HashMap();
        // Each value under "params" is copied through getString, so {"params":{"a":1}} puts a="1"
        // into extra; an absent or empty "params" leaves extra empty.
        JSONObject jSONObject = H5Utils.getJSONObject(param, "params", null);
        if (jSONObject != null && !jSONObject.isEmpty()) {
            for (String key : jSONObject.keySet()) {
                extra.put(key, jSONObject.getString(key));
            }
        }
        boolean isTinyApp = false;
        // The isTinyApp flag can only be read from a page target; for any other target it stays
        // false.
        if (event.getTarget() instanceof H5Page) {
            H5Page h5Page = (H5Page) event.getTarget();
            isTinyApp = H5Utils.getBoolean(h5Page.getParams(), "isTinyApp", false);
        }
        if (isTinyApp) {
            // tiny app shortcuts are launched through the scheme start activity
            extra.put("FORCE_SCHEME_ACTIVITY", "com.alipay.mobile.framework.service.common.SchemeStartActivity");
        }
        if (SET_SHORTCUT.equals(event.getAction())) {
            try {
                shortCutService.installAppSchemeShortCut(appId, appName, bitmap, extra, null);
                h5BridgeContext.sendSuccess();
                return;
            } catch (Exception e) {
                // The error reply is sent before logging, and the log line is written only when a
                // log provider is registered.
                h5BridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                H5LogProvider logger = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
                if (logger != null) {
                    logger.log(TAG, null, null, null, null, "H5ShortCutPlugin^installAppSchemeShortCut=" + e);
                    return;
                }
                return;
            }
        }
        if (REMOVE_SHORTCUT.equals(event.getAction())) {
            try {
                shortCutService.uninstallAppSchemeShortCut(appId, appName, bitmap, extra, null);
                h5BridgeContext.sendSuccess();
            } catch (Exception e2) {
                h5BridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                H5LogProvider logger2 = (H5LogProvider) H5Utils.getProvider(H5LogProvider.class.getName());
                if (logger2 != null) {
                    logger2.log(TAG, null, null, null, null, "H5ShortCutPlugin^uninstallAppSchemeShortCut=" + e2);
                }
            }
        }
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        JSONObject param = event.getParam();
        // With no service, returning false leaves the event unhandled by this plugin.
        ShortCutService shortCutService = (ShortCutService) NebulaBiz.findServiceByInterface(ShortCutService.class.getName());
        if (shortCutService == null) {
            return false;
        }
        // The support query is answered before any parameter check, so it needs no appId, appName
        // or icon.
        if (IS_SUPPORT_SHORTCUT.equals(event.getAction())) {
            h5BridgeContext.sendBridgeResult("result", Boolean.valueOf(shortCutService.isSupportInstallDesktopShortCut()));
            return true;
        }
        String string = H5Utils.getString(param, "appId");
        String string2 = H5Utils.getString(param, "appName");
        String string3 = H5Utils.getString(param, "iconBitmap");
        // All three values are required; if any is empty the reply is INVALID_PARAM and no service
        // call is made.
        if (TextUtils.isEmpty(string) || TextUtils.isEmpty(string2) || TextUtils.isEmpty(string3)) {
            h5BridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return true;
        }
        // The prefix check also matches "https" URLs; the image loads asynchronously, so this
        // returns true and any reply comes from the callback.
        if (string3.startsWith("http")) {
            H5ImageProvider h5ImageProvider = (H5ImageProvider) H5Utils.getProvider(H5ImageProvider.class.getName());
            if (h5ImageProvider != null) {
                h5ImageProvider.loadImage(string3, new ShortCutImageLoadCallback(this, event, param, shortCutService, string, string2, h5BridgeContext));
            }
            return true;
        }
        // Any non-URL icon string is treated as base64 image data and decoded on this thread.
        shortcut(event, param, shortCutService, string, string2, H5ImageUtil.base64ToBitmap(string3), h5BridgeContext);
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        super.onPrepare(h5EventFilter);
        h5EventFilter.addAction(SET_SHORTCUT);
        h5EventFilter.addAction(REMOVE_SHORTCUT);
        h5EventFilter.addAction(IS_SUPPORT_SHORTCUT);
    }
}
