/*
 * Keeps a process-wide queue of deferred app downloads, keyed by app id with the version as value,
 * and drains it in batches. addToDownloadList stores a pair and, when the app DB service exists,
 * records an unavailable reason for that app. consume runs under the class lock and hands up to 20
 * queued pairs per call to H5ReceiverUtil.download with the "auto_login" tag, removing each one
 * after it is handed off. It returns false when the queue is empty, when there is no app provider,
 * or when config "h5_download_consume" is "no".
 */
package com.alipay.mobile.nebulaappproxy.api.download;

import com.alipay.mobile.h5container.service.H5AppCenterService;
import com.alipay.mobile.nebula.appcenter.H5AppDBService;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ServiceUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.H5ReceiverUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class H5DownloadUtil {
    /**
     * App id to version. A second add for the same id replaces the stored version, so each app
     * appears at most once. ConcurrentHashMap lets addToDownloadList write without the lock that
     * consume holds.
     */
    private static Map pendingDownloads = new ConcurrentHashMap();

    /**
     * str is the app id and str2 the version. Neither may be null, because ConcurrentHashMap
     * throws NullPointerException on null keys or values.
     */
    static void addToDownloadList(String str, String str2) {
        Map map;
        H5Log.d("H5DownloadUtil", "add to downloadList:" + str + " " + str2 + " " + pendingDownloads.size());
        map = pendingDownloads;
        map.put(str, str2);
        H5AppDBService appDBService = H5ServiceUtils.getAppDBService();
		// Without a DB service the pair is still queued; only the DB mark is skipped.
		if (appDBService != null) {
			appDBService.updateUnavailableReason(str, str2, "2");
		}
    }

    public static boolean consume() {
        synchronized (H5DownloadUtil.class) {
            if (pendingDownloads.isEmpty()) {
                return false;
            }
            H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
            if (h5AppProvider == null) {
                return false;
            }
            //h5_download_consume
            H5ConfigProvider h5ConfigProvider = (H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName());
            // A null config provider counts as consuming being enabled.
            if (h5ConfigProvider != null
                    && "no".equalsIgnoreCase(h5ConfigProvider.getConfigWithProcessCache("h5_download_consume"))) {
                // Setting "no" discards every deferred entry, and none of them is ever sent.
                pendingDownloads.clear();
                return false;
            }
            H5AppCenterService h5AppCenterService = (H5AppCenterService) H5Utils.findServiceByInterface(H5AppCenterService.class.getName());
            if (h5AppCenterService != null) {
                H5AppDBService aPPDBService = h5AppCenterService.getAppDBService();
                if (aPPDBService != null) {
                    Iterator iterator = pendingDownloads.entrySet().iterator();
                    int i2 = 0;
                    // at most 20 entries per call, the rest stay for the next one
                    while (iterator.hasNext()) {
                        // The cap is checked before next(). With 25 entries, 20 are sent and
                        // removed, the log reports 5, and those 5 wait for the next call.
                        if (i2 == 20) {
                            H5Log.d("H5DownloadUtil", "already consume 20 still have:" + pendingDownloads.size());
                            break;
                        }
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String str = (String) entry.getKey();
                        String str2 = (String) entry.getValue();
                        H5Log.d("H5DownloadUtil", "consume " + str + " " + str2);

                        H5ReceiverUtil.download(h5AppProvider, str, str2, true, aPPDBService, "auto_login");
                        // Removal follows the download call. If download throws, this entry stays
                        // queued and the exception leaves consume.
                        iterator.remove();
                        i2++;
                    }
                }
            }
            // Also returns true when the app center or DB service is missing, even though no entry
            // was sent.
            return true;
        }
    }
}
