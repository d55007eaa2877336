package com.alipay.mobile.tinyappservice.ipc;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.lang.ref.WeakReference;

/**
 * The main process's IPCMainProcessService: runs the calls on the framework's own context.
 */
public class IPCMainProcessServiceImpl implements IPCMainProcessService {
    private static final String TAG = "IPCMainProcessServiceImpl";

    /**
     * A failed start is only logged.
     */
    @Override
    public void startApp(String sourceAppId, String targetAppId, JSONObject params, boolean fromTopActivity) {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        try {
            WeakReference<Activity> top = fromTopActivity ? context.getTopActivity() : null;
            if (top != null && top.get() != null) {
                context.startApp(sourceAppId, targetAppId, H5Utils.toBundle(params), top.get());
            } else {
                context.startApp(sourceAppId, targetAppId, H5Utils.toBundle(params));
            }
        } catch (Throwable th) {
            H5Log.e(TAG, "startApp " + targetAppId + " failed", th);
        }
    }
}
