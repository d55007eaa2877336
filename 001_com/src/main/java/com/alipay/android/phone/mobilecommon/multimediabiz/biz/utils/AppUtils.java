package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.material.MaterialManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * App-wide helpers of the multimedia module: the application context and resources, debug and
 * release-candidate checks, native library loading and posting to the main thread.
 */
public class AppUtils {
    private static final String TAG = "AppUtils";
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Context getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /** The module's material store, which tells each material's type and files. */
    public static MaterialManager getMaterialService() {
        return MaterialManager.get();
    }

    public static Resources getResources() {
        return getApplicationContext().getResources();
    }

    /** True for a debuggable build. */
    public static boolean isDebug(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True for a release-candidate build. */
    public static boolean isRC() {
        return LoggerFactory.getLogContext() != null
            && TextUtils.equals(LoggerFactory.getLogContext().getReleaseType(), "rc");
    }

    /** Loads the native library; false when it can't be loaded. */
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "loadLibrary failed: " + name, t);
            return false;
        }
    }

    /** Runs the task on the main thread: at once when already on it, else posted. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
