/*
 * Answers the isRnAvailable bridge call from H5 pages by reporting whether the tiny bundle is
 * installed and its service can be found. register adds the plugin's config to the H5Service once
 * per process. The plugin subscribes to the action in onPrepare, and handleEvent computes the
 * answer. The result goes back as a JSON object with one boolean field, available.
 */
package com.alipay.tinybootloader;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.config.H5PluginConfig;

public class TinyAvailablePluigin extends H5SimplePlugin {
    public static final String IS_RN_AVAILABLE = "isRnAvailable";
    /**
     * Set after the first successful registration so later calls skip it; it stays false while
     * H5Service cannot be found, so register can be retried.
     */
    private static boolean registered = false;
    /**
     * Context of the last handled event, used to obtain DynamicReleaseApi and cleared in
     * onRelease.
     */
    private Context activity;

    public static void register() {
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(
                H5Service.class.getName());
        if (h5Service != null && !registered) {
            h5Service.addPluginConfig(new H5PluginConfig(Const.BUNDLE_NAME,
                    TinyAvailablePluigin.class.getName(), "page", IS_RN_AVAILABLE));
            registered = true;
            LoggerFactory.getTraceLogger().info(Const.TAG, "TinyAvailablePluigin register");
        }
    }

    @Override
    public void onRelease() {
        activity = null;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(IS_RN_AVAILABLE);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        if (event == null) {
            LoggerFactory.getTraceLogger().info(Const.TAG, "event == null");
            return false;
        }
        activity = event.getActivity();
        // Both checks must pass for true: the bundle exists and the service lookup returns
        // non-null; otherwise false is sent.
        if (IS_RN_AVAILABLE.equals(event.getAction())) {
            boolean result = false;
            DynamicReleaseApi dynamicReleaseApi = DynamicReleaseApi.getInstance(activity);
            if (dynamicReleaseApi.isBundleExist(Const.TINY_BUNDLE)) {
                Object service = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(Const.TINY_SERVICE);
                if (service != null) {
                    result = true;
                }
            }
            JSONObject param = new JSONObject();
            param.put("available", result);
            // With no bridge context the answer is computed but not sent.
            if (bridgeContext != null) {
                bridgeContext.sendBridgeResult(param);
                LoggerFactory.getTraceLogger().info(Const.TAG, "sendRnAvailable " + result);
            }
        }
        // Every non-null event returns true, even one whose action is not isRnAvailable.
        return true;
    }
}
