/*
 * Handles the update hint that an RPC response can carry in its nbconfig header for an H5 page.
 * senReqHeader adds the page's app id, version and package nick to outgoing request headers.
 * checkResponse takes the response headers, and enableUse checks the header, then the app id and
 * versions through matchVersion, then the remote switch through configUse. When all of these pass,
 * the update goes through H5AppUpdateRunnable on the main thread for H5 activities, or straight to
 * H5AppUpdateProviderImpl for other activities.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.rpcblacklist.H5RpcUpdateResponse;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.provider.H5AppUpdateProviderImpl;

import java.util.Map;

public class H5AppRpcUpdate {
    /**
     * Response header key holding a JSON array whose first object describes the wanted update.
     */
    private static final String RESPONSE_KEY = "nbconfig";
    /**
     * Same key that senReqHeader writes as a literal; RPC_HEADER_VERSION matches its nbversion
     * literal.
     */
    public static final String RPC_HEADER_APP_ID = "nbappid";
    public static final String RPC_HEADER_VERSION = "nbversion";
    private static final String TAG = "H5AppRpcUpdate";
    private static final String h5_enableHandleRpcExcep = "h5_enableHandleRpcExcep";
    public static boolean hasShowDialog;

    static {
        hasShowDialog = false;
    }

    /**
     * Remote switch read from the h5_enableHandleRpcExcep config. It returns true unless the
     * object exists, is non-empty and its enable value is "no" in any case; for example
     * {"enable":"NO"} gives false, while {"enable":"yes"} or a missing config gives true.
     */
    public static boolean configUse() {
        H5ConfigProvider configProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        JSONObject jSONObject = configProvider != null ? configProvider.getConfigJSONObject(h5_enableHandleRpcExcep) : null;
        if (jSONObject == null || jSONObject.isEmpty() || TextUtils.isEmpty(H5Utils.getString(jSONObject, "enable")) || !"no".equalsIgnoreCase(H5Utils.getString(jSONObject, "enable"))) {
            return true;
        }
        return false;
    }

    /**
     * True only for a non-null map whose nbconfig value is a non-empty string; the value is cast
     * to CharSequence.
     */
    public static boolean containHeader(Map map) {
        if (map == null || map.isEmpty() || !map.containsKey(RESPONSE_KEY) || TextUtils.isEmpty((CharSequence) map.get(RESPONSE_KEY))) {
            return false;
        }
        return true;
    }

    /**
     * Needs the header, a version match, a page whose inner context is an Activity (checkResponse
     * casts it to one), and configUse(); if any of them fails, it returns false.
     */
    public static boolean enableUse(H5Page h5Page, Map map, String version) {
        if (!containHeader(map) || !matchVersion(h5Page, map, version)) {
            return false;
        }
        if (h5Page != null && h5Page.getContext() != null && h5Page.getContext().getContext() != null && (h5Page.getContext().getContext() instanceof Activity)) {
            return configUse();
        }
        H5Log.e(TAG, "getContext() == null");
        return false;
    }

    /**
     * Returns null only for a null map. Otherwise the response's fields stay unset unless nbconfig
     * parses to an array whose first element is an object, and only that first element is read;
     * for example [{"aid":"a1","opv":"2.0"}] gives aid a1 and wantOpenVersion 2.0.
     */
    public static H5RpcUpdateResponse getH5RpcUpdateResponse(Map map) {
        if (map == null) {
            return null;
        }
        H5RpcUpdateResponse updateResponse = new H5RpcUpdateResponse();
        String headerVerify = (String) map.get(RESPONSE_KEY);
        if (!TextUtils.isEmpty(headerVerify)) {
            JSONArray array = H5Utils.parseArray(headerVerify);
            if (array != null && !array.isEmpty() && (array.get(0) instanceof JSONObject)) {
                JSONObject object = (JSONObject) array.get(0);
                updateResponse.aid = H5Utils.getString(object, "aid");
                updateResponse.wantNebulaVersion = H5Utils.getString(object, "nbv");
                updateResponse.wantOpenVersion = H5Utils.getString(object, "opv");
                updateResponse.url = H5Utils.getString(object, "url");
            }
        }
        return updateResponse;
    }

    /**
     * Substring match on the class name, so H5Activity, H5TransActivity and any class name
     * containing either of them count.
     */
    public static boolean isH5Activity(Activity activity) {
        String className = H5Utils.getClassName(activity);
        if (className.contains("H5Activity") || className.contains("H5TransActivity")) {
            return true;
        }
        return false;
    }

    /**
     * The header's aid must equal the page's appId, and its opv must be non-empty. For apps that
     * are not isNebulaApp, the result is true when compareVersion(version, opv) is -1. For
     * isNebulaApp apps, getWalletVersion is compared with opv first, then version with nbv, and
     * either -1 gives true. A missing app provider gives false.
     */
    public static boolean matchVersion(H5Page h5Page, Map map, String version) {
        String appId = H5Utils.getString(h5Page.getParams(), "appId");
        H5RpcUpdateResponse updateResponse = getH5RpcUpdateResponse(map);
        if (updateResponse == null) {
            return false;
        }
        if (TextUtils.equals(updateResponse.aid, appId)) {
            if (TextUtils.isEmpty(updateResponse.wantOpenVersion)) {
                H5Log.e(TAG, "wantOpenVersion is empty  not match");
                return false;
            }
            H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
            if (h5AppProvider != null) {
                boolean isNebulaApp = h5AppProvider.isNebulaApp(appId);
                H5Log.d(TAG, "isNebulaApp " + isNebulaApp + " currentVersion:" + version + " wantOpenVersion" + updateResponse.wantOpenVersion + " wantNebulaVersion:" + updateResponse.wantNebulaVersion);
                if (!isNebulaApp) {
                    if (H5AppUtil.compareVersion(version, updateResponse.wantOpenVersion) == -1) {
                        return true;
                    }
                } else {
                    String currentOpenVersion = h5AppProvider.getWalletVersion(appId);
                    if (H5AppUtil.compareVersion(currentOpenVersion, updateResponse.wantOpenVersion) == -1) {
                        H5Log.d(TAG, "wantOpenVersion " + updateResponse.wantOpenVersion + " currentOpenVersion" + currentOpenVersion + "matchVersion return");
                        return true;
                    } else if (H5AppUtil.compareVersion(version, updateResponse.wantNebulaVersion) == -1) {
                        H5Log.d(TAG, "wantNebulaVersion " + updateResponse.wantNebulaVersion + " currentNebulaVersion" + currentOpenVersion + "matchVersion return");
                        return true;
                    }
                }
            }
            return false;
        }
        H5Log.e(TAG, "aid:" + updateResponse.aid + " appId:" + appId + " not equal return");
        return false;
    }

    /**
     * headerVertify is passed to enableUse as the current version used by matchVersion.
     */
    public static void checkResponse(H5Page h5Page, Map map, String headerVertify) {
        if (enableUse(h5Page, map, headerVertify)) {
            Activity activity = (Activity) h5Page.getContext().getContext();
            String appId = H5Utils.getString(h5Page.getParams(), "appId");
            if (isH5Activity(activity)) {
                // H5 activities get the update through H5AppUpdateRunnable posted to the main
                // thread; other activities call the provider directly on this thread with a null
                // result listener.
                H5Utils.runOnMain(new H5AppUpdateRunnable(activity, appId, h5Page, map, false));
            } else {
                new H5AppUpdateProviderImpl().setH5AppUpdate(activity, appId, map, null);
            }
        }
    }

    /**
     * Headers are added only when both appId and appVersion are non-empty, and existing keys are
     * never overwritten; package_nick is added only when it is present. appVersion is returned in
     * every case, even when empty.
     */
    public static String senReqHeader(H5Page h5Page, Map map) {
        String appId = H5Utils.getString(h5Page.getParams(), "appId");
        String appVersion = H5Utils.getString(h5Page.getParams(), "appVersion");
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appVersion)) {
            if (!(TextUtils.isEmpty(appId) || map.containsKey("nbappid"))) {
                map.put("nbappid", appId);
            }
            if (!map.containsKey("nbversion")) {
                map.put("nbversion", appVersion);
            }
            String packageNick = H5Utils.getString(h5Page.getParams(), "package_nick");
            if (!(TextUtils.isEmpty(packageNick) || map.containsKey("package_nick"))) {
                map.put("package_nick", packageNick);
            }
            H5Log.debug(TAG, "appId:" + appId + " version:" + appVersion);
        }
        return appVersion;
    }
}
