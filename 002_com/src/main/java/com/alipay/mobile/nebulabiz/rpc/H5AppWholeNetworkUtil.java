/*
 * Carries out a package update handshake over HTTP headers for H5 apps. setRequestHeader tags
 * outgoing requests with x-nb-appid, built as the app's nbl_id plus "_android".
 * handleResponseHeader reads x-nb-app-resp from the reply and decides whether the current app
 * needs no update, a background update or a forced update. It returns false only when a forced
 * update has started, which tells the caller to drop that reply. Both entry points do nothing when
 * the h5_nbPkgWholeNetwork switch is "no". The forced path then picks a merge update, the newer
 * restart runnable or the older dialog runnable, depending on the activity class and another
 * config switch.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.wallet.H5WalletWrapper;
import com.alipay.mobile.nebulabiz.provider.H5MergeRpcUpdateProviderImpl;

import java.util.Map;

public class H5AppWholeNetworkUtil {
    private static final String TAG = "H5AppWholeNetworkUtil";
    private static final String WHOLE_NETWORK_HEADER = "x-nb-appid";
    public static final String WHOLE_NETWORK_RESPONSE_KEY = "x-nb-app-resp";
    /**
     * These values match the fifth field of a config entry: "2" asks for a forced update and "1"
     * for a background update.
     */
    private static final String FORCE_UPDATE = "2";
    private static final String ASYNC_UPDATE = "1";
    /**
     * 是否有一次异步更新
     */
    public static boolean hasAsyncUpdate = false;

    /**
     * Runs the update on the "URGENT" executor, so the caller's thread is not blocked.
     */
    private static void asyncUpdate(String appId) {
        H5Utils.getExecutor("URGENT").execute(new AsyncUpdateRunnable(appId));
    }

    /**
     * Returns true to let the caller go on handling the reply. Any disabled switch, missing
     * context, malformed header or unknown app also yields true.
     */
    static boolean handleResponseHeader(H5Page page, Map headers) {
        if (!enablePkgWholeNetwork()) {
            return true;
        }

        // The page's inner context must be an Activity, because forceUpdate casts it to one.
        if (page == null || page.getContext() == null || page.getContext().getContext() == null
                || !(page.getContext().getContext() instanceof Activity)) {
            H5Log.e(TAG, "getContext() == null");
            return true;
        }
        if (headers == null || !headers.containsKey(WHOLE_NETWORK_RESPONSE_KEY)) {
            return true;
        }
        String networkResponseStr = (String)headers.get(WHOLE_NETWORK_RESPONSE_KEY);
        H5Log.d(TAG, WHOLE_NETWORK_RESPONSE_KEY + " : " + networkResponseStr);
        // The header must begin with "1@". After that marker comes a '|'-separated list of
        // entries, each made of five comma-separated fields: appId, app version, minimum client
        // version, maximum client version and update flag.
        if (TextUtils.isEmpty(networkResponseStr) || !networkResponseStr.startsWith("1@")) {
            H5Log.d(TAG, WHOLE_NETWORK_RESPONSE_KEY + " config error : " + networkResponseStr);
            return true;
        }
        // replace removes every "1@" in the string, not only the leading one.
        networkResponseStr = networkResponseStr.replace("1@", "");
        String[] configList = networkResponseStr.split("\\|");
        if (configList == null || configList.length == 0) {
            return true;
        }
        String appId = H5Utils.getString(page.getParams(), "appId");
        if (appId == null) {
            return true;
        }
        String updateType = null;
        // Entries for other apps, entries without exactly five non-empty fields, and entries
        // outside the client range are skipped. A matching async entry sets updateType and the
        // loop goes on, so a later force entry can still override it. A force entry ends the loop
        // at once.
        for (int i = 0; i < configList.length; i++) {
            String[] configArr = configList[i].split(",");
            if (configArr == null || configArr.length != 5 || isConfigEmpty(configArr)) {
                continue;
            }
            String configAppId = configArr[0];
            if (appId.equals(configAppId)) {
                String configAppVersion = configArr[1];
                String minClientVersion = configArr[2];
                String maxClientVersion = configArr[3];
                String updateFlag = configArr[4];
                String clientVersion = H5Utils.getVersion();
                H5Log.d(TAG, "appId : " + configAppId + " appVersion : " + configAppVersion + " minClientVersion : " + minClientVersion
                        + " maxClientVersion : " + maxClientVersion + " currentClientVersion : " + clientVersion);
                if (!clientVersionEnable(clientVersion, minClientVersion, maxClientVersion)) {
                    H5Log.d(TAG, "clientVersion not enable");
                    continue;
                }
                String appVersion = H5Utils.getString(page.getParams(), "appVersion");
                // A result of -1 means the page's appVersion is older than the configured one.
                // Equal or newer versions leave updateType unchanged.
                int result = H5AppUtil.compareVersion(appVersion, configAppVersion);
                H5Log.d(TAG, "compareVersion: " + appVersion + " " + configAppVersion + " result: " + result);
                if (-1 == result) {
                    if (ASYNC_UPDATE.equals(updateFlag)) {
                        updateType = ASYNC_UPDATE;
                    } else if (FORCE_UPDATE.equals(updateFlag)) {
                        updateType = FORCE_UPDATE;
                        // 这里强更新就直接强更逻辑，如果有异步更新就不用走了
                        break;
                    }
                }
            } else {
                H5Log.d(TAG, "configAppId: '" + configAppId + "' not equals current appId: " + appId);
            }
        }
        H5Log.d(TAG, "already process config, updateType: " + updateType);
        // Only the strongest matching choice is acted on. If no entry matched, nothing is started
        // and the reply proceeds.
        if (ASYNC_UPDATE.equals(updateType)) {
            asyncUpdate(appId);
        } else if (FORCE_UPDATE.equals(updateType)) {
            forceUpdate(appId, page, headers);
            // 这里走了强更流程，就不需要操作这次reply了
            return false;
        }
        return true;
    }

    /**
     * Returns true if any field is empty, so an entry such as "a,,b,c,d" is rejected.
     */
    private static boolean isConfigEmpty(String[] configArr) {
        if (configArr == null || configArr.length == 0) {
            return true;
        }
        for (int i = 0; i < configArr.length; i++) {
            if (TextUtils.isEmpty(configArr[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both bounds are inclusive: the client is accepted when it is neither below the minimum nor
     * above the maximum, as judged by compareVersion.
     */
    private static boolean clientVersionEnable(String clientVersion, String minClientVersion, String maxClientVersion) {
        boolean enable = true;
        if (H5AppUtil.compareVersion(clientVersion, minClientVersion) == -1 || H5AppUtil.compareVersion(clientVersion, maxClientVersion) == 1) {
            enable = false;
        }
        return enable;
    }

    private static void forceUpdate(final String appId, H5Page page, final Map response) {
        final Activity activity = (Activity)page.getContext().getContext();
        // Pages not hosted in an H5 activity hand the update to H5MergeRpcUpdateProviderImpl and
        // skip the runnables below.
        if (!isH5Activity(activity)) {
            H5Log.d(TAG, "[forceUpdate] not H5Activity!");
            //进行合并更新逻辑
            H5MergeRpcUpdateProviderImpl mergeRpcUpdate = new  H5MergeRpcUpdateProviderImpl();
            mergeRpcUpdate.setH5AppUpdate(activity, appId, response, null);
            return;
        }
        // The newer H5WholeNetUpdateRunnable does not take the response map. The older path passes
        // it on with mergeRpc set to true.
        if (enableNewForceUpdate()) {
            H5Utils.runOnMain(new H5WholeNetUpdateRunnable(activity, appId, page));
        } else {
            H5Utils.runOnMain(new H5AppUpdateRunnable(activity, appId, page, response, true));
        }
    }

    /**
     * Matches by substring of the class name, so any activity whose name contains either string
     * counts.
     */
    private static boolean isH5Activity(Activity activity) {
        String activityName = H5Utils.getClassName(activity);
        return activityName.contains("H5Activity") || activityName.contains("H5TransActivity");
    }

    /**
     * 是否走新的强更逻辑
     *
     * @return
     */
    private static boolean enableNewForceUpdate() {
        // The newer logic is on by default: any value other than "no" (ignoring case), including
        // null, enables it.
        String config = H5WalletWrapper.getConfig("h5_nbPkgWholeNetForceRestart");
        return !"no".equalsIgnoreCase(config);
    }

    /**
     * page must not be null because its params are read directly. An x-nb-appid header that is
     * already set is never overwritten, and a null headers map is left alone.
     */
    static void setRequestHeader(H5Page page, Map headers) {
        if (!enablePkgWholeNetwork()) {
            return;
        }
        String appId = H5Utils.getString(page.getParams(), "appId");
        String appVersion = H5Utils.getString(page.getParams(), "appVersion");
        H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appVersion) || appProvider == null) {
            H5Log.d(TAG, "appId : " + appId + " version : " + appVersion + " == null");
            return;
        }
        AppInfo appInfo = appProvider.getAppInfo(appId, appVersion);
        if (appInfo == null || TextUtils.isEmpty(appInfo.nbl_id)) {
            H5Log.d(TAG, "appInfo == null");
            return;
        }
        // For example, an nbl_id of "abc" is sent as "abc_android".
        String appNbLId = appInfo.nbl_id + "_android";
        if (headers != null && !headers.containsKey(WHOLE_NETWORK_HEADER)) {
            headers.put(WHOLE_NETWORK_HEADER, appNbLId);
        }
    }

    static boolean enablePkgWholeNetwork() {
        H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
        // Returns true when no config provider is registered, or when the cached config value is
        // anything other than "no".
        return !(h5ConfigProvider != null) || !"no".equalsIgnoreCase(h5ConfigProvider.getConfigWithProcessCache("h5_nbPkgWholeNetwork"));
    }
}
