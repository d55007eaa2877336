/*
 * Schedules app package network work on the RPC executor and returns at once. sendUpdateReq asks
 * the app provider to update apps, using a callback that only logs. downLoadNebula fetches the
 * provider's map from app ID to version and downloads the packages that are not yet present. Both
 * do nothing when the scheduler is missing. H5AppLoginReceiver posts both of them after its delay.
 */
package com.alipay.mobile.nebulabiz.appcenter;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.nebula.appcenter.util.H5AppInstallStep;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.callback.H5AppInstallProcess;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.Map;
import java.util.Set;

public class H5ReceiverUtil {
    public static final String TAG = "H5ReceiverUtil";

    public static void sendUpdateReq() {
        TaskScheduleService service = (TaskScheduleService) NebulaBiz.findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            service.acquireExecutor(ScheduleType.RPC).execute(new Runnable() {

                // The callback only logs the progress steps and the final result; it starts no
                // follow-up work.
                class UpdateProcessCallback implements H5AppInstallProcess {
                    UpdateProcessCallback() {
                    }

                    public void onResult(boolean success, boolean updateNebulaAsset) {
                        H5Log.d(H5ReceiverUtil.TAG, "finish:" + success);
                    }
                    
                    public void prepare(H5AppInstallStep step, String currentProcess) {
                        H5Log.d(H5ReceiverUtil.TAG, "sendUpdateReq:" + currentProcess);
                    }
                }

                // Looks up the provider on the worker thread and silently skips the update when
                // none is registered.
                public void run() {
                    H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                    if (h5AppProvider != null) {
                        h5AppProvider.startUpdateApp(null, new UpdateProcessCallback());
                    }
                }
            });
        }
    }
    
    public static void downLoadNebula() {
        TaskScheduleService service = (TaskScheduleService) NebulaBiz.findServiceByInterface(TaskScheduleService.class.getName());
        if (service != null) {
            service.acquireExecutor(ScheduleType.RPC).execute(new Runnable() {
                            public void run() {
                                H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                                if (h5AppProvider == null) {
                                    H5Log.e("H5ReceiverUtil", "h5AppProvider == null");
                                    return;
                                }
                                // The map goes from app ID to version; a null or empty map ends
                                // the run after logging.
                                Map map = h5AppProvider.syncAppManage();
                                H5Log.d("H5ReceiverUtil", "mappingApp:" + map);
                                if (map != null && !map.isEmpty()) {
                                    for (String appId : (Set<String>) map.keySet()) {
                                        String version = (String) map.get(appId);
                                        // Only entries for which downloadH5App returns true on the
                                        // app info are considered. Of those, the ones isAvailable
                                        // reports as present are skipped, so downloadApp runs only
                                        // for packages that are missing.
                                        if (H5AppUtil.downloadH5App(h5AppProvider.getAppInfo(appId, version))) {
                                            boolean hasDownload = h5AppProvider.isAvailable(appId, version);
                                            H5Log.d("H5ReceiverUtil", "queryNebulaApps appId:" + appId + " version:" + version + " hasDownload:" + hasDownload);
                                            if (!hasDownload) {
                                                h5AppProvider.downloadApp(appId, version);
                                            }
                                        }
                                    }
                                }
                            }
            });
        }
    }
}
