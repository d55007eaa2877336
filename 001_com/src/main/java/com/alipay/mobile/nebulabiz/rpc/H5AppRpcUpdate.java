/*
 * Handles an app-update hint that an RPC response may carry in its nbconfig header, and adds app
 * id and version headers to outgoing requests. checkResponse gates on enableUse, which checks the
 * header, the version match, the page's Activity context and a remote switch, in that order. It
 * then either hands the header map to H5AppUpdateProviderImpl directly or, inside an H5 activity,
 * posts an H5AppUpdateRunnable to the main thread. getH5RpcUpdateResponse parses the header for
 * both matchVersion and the runnable.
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
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.provider.H5AppUpdateProviderImpl;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;

public class H5AppRpcUpdate {
    private static final String RESPONSE_KEY = "nbconfig";
    public static final String RPC_HEADER_APP_ID = "nbappid";
    public static final String RPC_HEADER_VERSION = "nbversion";
    private static final String TAG = "H5AppRpcUpdate";
    private static final String h5_enableHandleRpcExcep = "h5_enableHandleRpcExcep";
    public static boolean hasShowDialog = false;

    public static void checkResponse(H5Page h5Page, Map<String, String> map, String str) {
        if (enableUse(h5Page, map, str)) {
            Activity activity = (Activity) h5Page.getContext().getContext();
            String string = H5Utils.getString(h5Page.getParams(), "appId");
            if (!isH5Activity(activity)) {
                // Outside H5Activity and H5TransActivity, the update provider is called on the
                // current thread with no error listener.
                new H5AppUpdateProviderImpl().setH5AppUpdate(activity, string, map, null);
            } else {
                H5Utils.runOnMain(new H5AppUpdateRunnable(activity, string, h5Page, map));
            }
        }
    }

    public static boolean configUse() {
        boolean z = true;
        // The switch is on by default. A missing or unparsable config, an empty object, or any
        // enable value other than no, in any letter case, leaves it on; only enable set to no
        // turns it off.
        JSONObject parseObject = H5Utils.parseObject(NebulaBiz.getConfig(h5_enableHandleRpcExcep));
        if (parseObject != null && !parseObject.isEmpty() && !TextUtils.isEmpty(H5Utils.getString(parseObject, "enable")) && "no".equalsIgnoreCase(H5Utils.getString(parseObject, "enable"))) {
            z = false;
        }
        return z;
    }

    public static boolean containHeader(Map<String, String> map) {
        // True only for a non-null map whose nbconfig entry exists and is non-empty.
        return map != null && !map.isEmpty() && map.containsKey(RESPONSE_KEY) && !TextUtils.isEmpty(map.get(RESPONSE_KEY));
    }

    public static boolean enableUse(H5Page h5Page, Map<String, String> map, String str) {
        if (!containHeader(map) || !matchVersion(h5Page, map, str)) {
            return false;
        }
        // The page's context must wrap an Activity, because checkResponse casts it without
        // checking.
        if (h5Page == null || h5Page.getContext() == null || h5Page.getContext().getContext() == null || !(h5Page.getContext().getContext() instanceof Activity)) {
            H5Log.e(TAG, "getContext() == null");
            return false;
        }
        return configUse();
    }

    /**
     * Returns null only for a null map. Otherwise it returns an object whose fields stay unset
     * unless nbconfig is a JSON array whose first element is an object; aid, nbv, opv and url are
     * read from that element, and any later elements are ignored.
     */
    public static H5RpcUpdateResponse getH5RpcUpdateResponse(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        H5RpcUpdateResponse h5RpcUpdateResponse = new H5RpcUpdateResponse();
        String str = map.get(RESPONSE_KEY);
        if (!TextUtils.isEmpty(str)) {
            JSONArray parseArray = H5Utils.parseArray(str);
            if (parseArray != null && !parseArray.isEmpty() && (parseArray.get(0) instanceof JSONObject)) {
                JSONObject jSONObject = (JSONObject) parseArray.get(0);
                h5RpcUpdateResponse.aid = H5Utils.getString(jSONObject, "aid");
                h5RpcUpdateResponse.wantNebulaVersion = H5Utils.getString(jSONObject, "nbv");
                h5RpcUpdateResponse.wantOpenVersion = H5Utils.getString(jSONObject, "opv");
                h5RpcUpdateResponse.url = H5Utils.getString(jSONObject, "url");
            }
        }
        return h5RpcUpdateResponse;
    }

    public static boolean isH5Activity(Activity activity) {
        String className = H5Utils.getClassName(activity);
        // Matches by substring, so any class name that contains either word counts, for example
        // MyH5ActivityEx.
        return className.contains("H5Activity") || className.contains("H5TransActivity");
    }

    /**
     * Decides whether the hint applies to this page: the hint's aid must equal the page appId, and
     * its opv must be non-empty. For a non-Nebula app, the passed version str is compared with
     * opv. For a Nebula app, the wallet version is compared with opv and, failing that, the
     * package version is compared with nbv. It returns true as soon as a comparison yields -1, and
     * false otherwise, including when no H5AppProvider is registered.
     */
    public static boolean matchVersion(H5Page h5Page, Map<String, String> map, String str) {
        String string = H5Utils.getString(h5Page.getParams(), "appId");
        H5RpcUpdateResponse h5RpcUpdateResponse = getH5RpcUpdateResponse(map);
        if (h5RpcUpdateResponse == null) {
            return false;
        }
        if (!TextUtils.equals(h5RpcUpdateResponse.aid, string)) {
            H5Log.e(TAG, "aid:" + h5RpcUpdateResponse.aid + " appId:" + string + " not equal return");
            return false;
        } else if (TextUtils.isEmpty(h5RpcUpdateResponse.wantOpenVersion)) {
            H5Log.e(TAG, "wantOpenVersion is empty  not match");
            return false;
        } else {
            H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
            if (h5AppProvider == null) {
                return false;
            }
            boolean isNebulaApp = h5AppProvider.isNebulaApp(string);
            H5Log.d(TAG, "isNebulaApp " + isNebulaApp + " currentVersion:" + str + " wantOpenVersion" + h5RpcUpdateResponse.wantOpenVersion + " wantNebulaVersion:" + h5RpcUpdateResponse.wantNebulaVersion);
            if (!isNebulaApp) {
                if (H5AppUtil.compareVersion(str, h5RpcUpdateResponse.wantOpenVersion) != -1) {
                    return false;
                }
                return true;
            }
            String walletVersion = h5AppProvider.getWalletVersion(string);
            if (H5AppUtil.compareVersion(walletVersion, h5RpcUpdateResponse.wantOpenVersion) == -1) {
                H5Log.d(TAG, "wantOpenVersion " + h5RpcUpdateResponse.wantOpenVersion + " currentOpenVersion" + walletVersion + "matchVersion return");
                return true;
            }
            String version = h5AppProvider.getVersion(string);
            if (H5AppUtil.compareVersion(version, h5RpcUpdateResponse.wantNebulaVersion) == -1) {
                H5Log.d(TAG, "wantNebulaVersion " + h5RpcUpdateResponse.wantNebulaVersion + " currentNebulaVersion" + version + "matchVersion return");
                return true;
            }
            return false;
        }
    }

    /**
     * Adds nbappid and nbversion to the request header map only when the page has an appId and the
     * app provider reports a package for that id and appVersion; existing keys are never
     * overwritten. Returns the checkLogVersion result once a package is found, and an empty string
     * otherwise.
     */
    public static String senReqHeader(H5Page h5Page, Map<String, String> map) {
        String str = "";
        String string = H5Utils.getString(h5Page.getParams(), "appId");
        String string2 = H5Utils.getString(h5Page.getParams(), "appVersion");
        if (!TextUtils.isEmpty(string)) {
            H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
            if (h5AppProvider != null && h5AppProvider.hasPackage(string, string2)) {
                if (!TextUtils.isEmpty(string) && !map.containsKey(RPC_HEADER_APP_ID)) {
                    map.put(RPC_HEADER_APP_ID, string);
                }
                str = H5AppUtil.checkLogVersion(string, string2);
                H5Log.d(TAG, "uploadVersion " + str);
                // The value written is the checkLogVersion result, while the guard tests the
                // page's raw appVersion. With an empty appVersion, no version header is added even
                // though str may be set.
                if (!TextUtils.isEmpty(string2) && !map.containsKey(RPC_HEADER_VERSION)) {
                    map.put(RPC_HEADER_VERSION, str);
                }
                H5Log.debug(TAG, "appId:" + string + " version:" + string2);
            }
        }
        return str;
    }
}
