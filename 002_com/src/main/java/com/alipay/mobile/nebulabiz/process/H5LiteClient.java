/*
 * Cleans up web service-worker data when a lite process is torn down, choosing one of two ways by
 * the config value h5LiteProcessKillPolicy. The "nebula" way deletes the Service Worker folder
 * inside this process's own private data directory, using the recursive delete helper. Any other
 * value asks H5Service, on the main thread, to clear service workers for the onlineHost start
 * parameter. It then holds the calling thread for a configured delay so the clear has time to run
 * before the process goes away.
 */
package com.alipay.mobile.nebulabiz.process;

import android.app.Application;
import android.content.Context;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5CallBack;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.nebula.util.H5FileUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.io.File;

public class H5LiteClient implements LiteProcessApi.LiteClient {
    private static final String TAG = "H5LiteClient";

    /**
     * Depth-first: children are removed before their parent, since File.delete only removes an
     * empty directory. Each path is first checked with H5FileUtil.checkPathValid; paths that fail
     * are logged and left in place, so their parent directory stays as well.
     */
    private static void delete(File f) {
        if (f.exists()) {
            if (f.isDirectory()) {
                File[] childFiles = f.listFiles();
                for(File child : childFiles) {
                    delete(child);
                }
            }

            String path = f.getAbsolutePath();
            if (H5FileUtil.checkPathValid(path)) {
                H5Log.d(TAG, "delete file valid " + path);
                f.delete();
            }else {
                H5Log.d(TAG, "delete file invalid " + path);
            }
        }
    }

    /**
     * 退出小进程时，清理 HTML5 Service Worker 数据
     */
    @Override
    public void onClientDestory() {
        // Calling equalsIgnoreCase on the literal tolerates a null config value, which then takes
        // the else branch.
        if ("nebula".equalsIgnoreCase(NebulaBiz.getConfig("h5LiteProcessKillPolicy"))) {
            H5Log.d(TAG, "nebula way begin");
            try {
                String lpid = "" + LiteProcessApi.getLpid();
                if (!TextUtils.isEmpty(lpid)) {
                    Application app = LauncherApplicationAgent.getInstance().getApplicationContext();
                    // The folder name is core_ucmobile_ plus the lite process id, e.g. id 3 gives
                    // core_ucmobile_3; getDir creates the folder if it does not exist.
                    File dataDir = app.getDir("core_ucmobile_" + lpid, Context.MODE_PRIVATE);
                    File swDir = new File(dataDir, "Service Worker");
                    if (swDir.exists()) {
                        H5Log.d(TAG, "nebula way swDir.exists()");
                        delete(swDir);
                    } else {
                        H5Log.d(TAG, "nebula way !swDir.exists()");
                    }
                }
            } catch (Throwable e) {
                // Any failure here is only logged, so process teardown still continues.
                H5Log.e(TAG, e);
            }
            H5Log.d(TAG, "nebula way end");
        }
        else {
            H5Log.d(TAG, "ucapi way begin");
            final H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
            H5EventHandlerService eventHandlerService = (H5EventHandlerService) H5Utils.findServiceByInterface(H5EventHandlerService.class.getName());
            // Both services are required; if either one is missing, nothing is cleared and no
            // delay is applied.
            if (null == h5Service || eventHandlerService == null) {
                H5Log.e(TAG, "h5Service == null || h5EventHandlerService == null");
                return;
            }
            final String onlineHost = H5Utils.getString(eventHandlerService.getStartParams(), "onlineHost");
            // The config should hold a decimal millisecond count; a missing or non-numeric value
            // leaves delay at the built-in default of 2000 (see H5DefaultConfig).
            long delay = 2000; // 毫秒
            try {
                delay = Long.parseLong(NebulaBiz.getConfig("h5LiteProcessKillDelay"));
            } catch (NumberFormatException e) {
                H5Log.e(TAG, e);
            }
            H5Log.d(TAG, "ucapi way delay " + delay);
            final ConditionVariable conditionVariable = new ConditionVariable();
            // The clear is posted to the main thread rather than run on this thread; its callback
            // only logs.
            H5Utils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    h5Service.clearServiceWorkerSync(onlineHost, new H5CallBack() {
                        @Override
                        public void onCallBack(JSONObject param) {
                            H5Log.d(TAG, "ucapi way onCallBack");
                        }
                    });
                }
            });
            // The condition variable is closed and nothing in this method opens it, so block waits
            // the full delay, e.g. 2000 ms; a delay of zero or less skips the wait.
            conditionVariable.close();
            if (delay > 0) {
                conditionVariable.block(delay);
            }
            H5Log.d(TAG, "ucapi way end");
        }
    }
}
