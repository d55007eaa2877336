package com.alipay.mobile.nebulaappproxy.api;

import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.Map;

/**
 * What the app center does after a login, and the download of one app package on its behalf.
 */
public class H5ReceiverUtil {
    public static final String TAG = "H5ReceiverUtil";

    /**
     * An account switch, the first login of this version or a password login asks the server for
     * every app; any other login only fetches the packages of the managed apps.
     */
    public static void onLoginEvent(boolean switchAccount, boolean firstLogin, boolean withPwd) {
        H5Log.d(TAG, "onLoginEvent switchAccount:" + switchAccount + " firstLogin:" + firstLogin + " withPwd:" + withPwd);
        if (switchAccount || firstLogin || withPwd) {
            sendUpdateReq();
        } else {
            downLoadNebula();
        }
    }

    /**
     * Runs on the RPC executor; the request is forced, so the local update interval does not hold
     * it back.
     */
    public static void sendUpdateReq() {
        H5Utils.getExecutor("RPC").execute(new Runnable() {
            public void run() {
                H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                if (h5AppProvider == null) {
                    H5Log.e(TAG, "h5AppProvider == null");
                    return;
                }
                h5AppProvider.updateApp(H5UpdateAppParam.newBuilder().setForceRpc(true).build());
            }
        });
    }

    /**
     * Fetches each managed app (syncAppManage: app id to version) whose version is not there yet.
     */
    public static void downLoadNebula() {
        H5Utils.getExecutor("RPC").execute(new Runnable() {
            public void run() {
                H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                if (h5AppProvider == null) {
                    H5Log.e(TAG, "h5AppProvider == null");
                    return;
                }
                Map<String, String> map = h5AppProvider.syncAppManage();
                H5Log.d(TAG, "mappingApp:" + map);
                if (map == null || map.isEmpty()) {
                    return;
                }
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    download(h5AppProvider, entry.getKey(), entry.getValue(), true, null, "login");
                }
            }
        });
    }

    /**
     * Downloads the package of appId at version. With checkAvailable, a version that is already
     * there is not fetched again. A download once put off (see H5DownloadUtil) has its
     * unavailable reason cleared in dbService when it starts.
     */
    public static void download(H5AppProvider h5AppProvider, String appId, String version, boolean checkAvailable,
                                H5AppDBService dbService, String scene) {
        if (checkAvailable && h5AppProvider.isAvailable(appId, version)) {
            H5Log.d(TAG, "download " + appId + " " + version + " already available, scene:" + scene);
            return;
        }
        H5Log.d(TAG, "download " + appId + " " + version + " scene:" + scene);
        if (dbService != null) {
            dbService.updateUnavailableReason(appId, version, "");
        }
        h5AppProvider.downloadApp(appId, version);
    }
}
