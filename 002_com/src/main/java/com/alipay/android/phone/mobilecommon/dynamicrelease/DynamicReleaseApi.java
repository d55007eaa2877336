/*
 * Process-wide entry point for checking whether named bundles are installed and for asking a
 * separate service to fetch them. Existence checks go through checkBundleStatus, which writes a
 * coverage log at most once a day for each bundle-and-scene key kept in bundleCheckTimes.
 * requireBundle clears that bundle's keys so the next check logs again. It then binds the request
 * service on a background task and passes the names and a wrapped callback across the binder.
 * requireBundleWithDownloadPage instead hands the list to a download page.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicRequestProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseCallbackWrapper;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseListener;
import com.alipay.android.phone.mobilecommon.dynamicrelease.monitor.DynamicReleaseMonitor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.page.BundleDownloadPage;
import com.alipay.android.phone.mobilecommon.dynamicrelease.page.BundleDownloadPageCallback;
import com.alipay.android.phone.mobilecommon.dynamicrelease.page.BundleDownloadPageConfig;
import com.alipay.mobile.quinox.api.QuinoxAgent;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.Bundle;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class DynamicReleaseApi {
    private static volatile DynamicReleaseApi instance;
    /**
     * Application context taken in getInstance; it is used to bind the service and to start the
     * download page.
     */
    Context context;
    /**
     * Maps "bundleName@bizCode" to the time of the last coverage log in milliseconds; a
     * ConcurrentHashMap, so requireBundle can remove keys while checks read and write it.
     */
    private Map bundleCheckTimes = new ConcurrentHashMap();

    private DynamicReleaseApi(Context context) {
        this.context = context;
    }

    /**
     * Once instance is set, the context argument is ignored. Only while instance is still null is
     * context dereferenced, and a null context then throws NullPointerException.
     */
    public static DynamicReleaseApi getInstance(Context context) {
        if (instance == null) {
            synchronized (DynamicReleaseApi.class) {
                DynamicReleaseApi dynamicReleaseApi = new DynamicReleaseApi(context.getApplicationContext());
                if (instance == null) {
                    instance = dynamicReleaseApi;
                }
            }
        }
        return instance;
    }

    /**
     * bizCode becomes part of the throttle key, and a null bizCode appears as the text "null", for
     * example "somebundle@null".
     */
    public void checkBundleStatus(String bundleName, String bizCode) {
        String version;
        // Without a scene, derive it from the callers of the map bundle
        if (bizCode == null && "android-phone-thirdparty-amap3dmap".equals(bundleName)) {
            // Scans the current thread's frames from the top down and takes the first class whose
            // name starts with one of five known prefixes. Frames with no class name are skipped.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null) {
                StackTraceElement[] elements = stackTrace;
                int length = elements.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    StackTraceElement stackTraceElement = elements[i];
                    if (stackTraceElement != null && stackTraceElement.getClassName() != null) {
                        String className = stackTraceElement.getClassName();
                        if (className.startsWith("com.alipay.mobile.beehive.poiselect.ui.PoiListFragment")) {
                            bizCode = "poiselect";
                            break;
                        } else if (className.startsWith("com.alipay.mobile.legotoolkit.rtsharelocation.ui.ShareLocationActivity")) {
                            bizCode = "shareloc";
                            break;
                        } else if (className.startsWith("com.alipay.mobile.embedview.H5EmbedMapView")) {
                            bizCode = "h5embedview";
                            break;
                        } else if (className.startsWith("com.alipay.mobile.h5plugin.H5MapActivity")) {
                            bizCode = "h5map";
                            break;
                        } else if (className.startsWith("com.alipay.android.phone.discovery.o2o.detail.activity.MerchantMapActivity")) {
                            bizCode = "merchantmap";
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        i++;
                    }
                }
                // When no known caller is found, a warning with a stack trace is logged, and the
                // coverage log below still runs with a null scene.
                if (bizCode == null) {
                    TraceLogger.w("DynamicReleaseApi", new Exception("unknown bizCode"));
                }
            }
        }
        // The bundle is looked up before the throttle check, but its result is only used when a
        // log is written.
        Bundle bundle = QuinoxAgent.getInstance().findBundleByName(bundleName);
        String key = new StringBuilder().append(bundleName).append("@").append(bizCode).toString();
        Long lastCheckTime = (Long) this.bundleCheckTimes.get(key);

        // Write the coverage log at most once a day per bundle and scene
        if (lastCheckTime == null || System.currentTimeMillis() - lastCheckTime.longValue() > TimeUnit.DAYS.toMillis(1L)) {
            // The time is stored before logging, so a failure in writeCoverageLog still suppresses
            // repeats. More than 24 hours must pass: a check at 10:00 and another at 09:59 the
            // next day write only one log.
            this.bundleCheckTimes.put(key, Long.valueOf(System.currentTimeMillis()));
            HashMap versionMap = new HashMap();
            if (bundle != null) {
                version = bundle.getVersion();
            } else {
                version = null;
            }
            // A missing bundle is logged with a null version and with false for existence.
            versionMap.put(bundleName, version);
            DynamicReleaseBehaveLogger.writeCoverageLog(versionMap, bundle != null, "scene", bizCode);
        }
    }

    /**
     * Runs the throttled coverage check with no scene, then looks the bundle up again to report
     * whether it is currently found.
     */
    public boolean isBundleExist(String bundleName) {
        checkBundleStatus(bundleName, null);
        return QuinoxAgent.getInstance().findBundleByName(bundleName) != null;
    }

    /**
     * A null or empty list counts as not existing. The loop stops at the first missing name, so
     * later names are neither checked nor logged.
     */
    public boolean isBundleExist(List list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            if (!isBundleExist((String) it.next())) {
                return false;
            }
        }
        return true;
    }

    public void requireBundle(final String bundleName, final DynamicReleaseCallback callback) {
        if (TextUtils.isEmpty(bundleName)) {
            throw new IllegalArgumentException("bundleName isEmpty");
        }
        // Removing every key that starts with "bundleName@" resets the daily throttle, so the next
        // check of this bundle writes a fresh coverage log in every scene.
        Iterator it = this.bundleCheckTimes.keySet().iterator();
        while (it.hasNext()) {
            if (((String) it.next()).startsWith(bundleName + "@")) {
                it.remove();
            }
        }
        // When a delay gate exists and is not ready, the request is dropped after logging and the
        // callback is never called.
        if (HotPatchUtils.sDelay != null && !HotPatchUtils.sDelay.isReady()) {
            TraceLogger.i("DynamicReleaseApi", "Give up trigDynamicRelease : sDelay=" + HotPatchUtils.sDelay);
        } else {
            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List arrayList = new ArrayList();
                    arrayList.add(bundleName);
                    trigDynamicReleaseSync(arrayList, new DynamicReleaseCallbackWrapper(callback));
                }
            }, "requireBundle");
        }
    }

    /**
     * Unlike the single-name form, this overload neither clears throttle keys nor consults sDelay,
     * and it passes the list as given.
     */
    public void requireBundle(final List list, final DynamicReleaseListener dynamicReleaseListener) {
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                trigDynamicReleaseSync(list, new DynamicReleaseCallbackWrapper(dynamicReleaseListener));
            }
        }, "requireBundle");
    }

    // Binds the request service and hands the bundle request to it
    private void trigDynamicReleaseSync(final List bundleNames, final DynamicReleaseCallbackWrapper callback) {
        Intent intent = new Intent();
        intent.setClassName(this.context.getPackageName(), "com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseRequestService");
        TraceLogger.d("DynamicReleaseApi", "trigDynamicReleaseSync() call context.bindService()");
        // The timestamps taken before binding and on connect bracket how long the service takes to
        // connect.
        DynamicReleaseMonitor.recordEvent("MainToTools", "main", System.currentTimeMillis());
        // Flag 1 is BIND_AUTO_CREATE, so the service is created if it is not already running.
        this.context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                DynamicReleaseMonitor.recordEvent("MainToTools", "tools", System.currentTimeMillis());
                TraceLogger.d("DynamicReleaseApi", "trigDynamicReleaseSync() onServiceConnected(" + name + ")");
                // The binder call runs on another background task rather than in
                // onServiceConnected, which Android calls on the main thread.
                AsyncTaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            IDynamicRequestProcessor processor = IDynamicRequestProcessor.Stub.asInterface(service);
                            // The id returned by the service is handed, together with the
                            // processor, to the wrapper's delegate when there is one.
                            int requestId = processor.requireBundle(bundleNames, callback);
                            if (callback.delegate != null) {
                                callback.delegate.bind(requestId, processor);
                            }
                        } catch (RemoteException e) {
                            // A failed remote call is reported through the callback as error code
                            // 0 with the exception message; a failure inside that callback is only
                            // logged.
                            TraceLogger.w("DynamicReleaseApi", e);
                            try {
                                callback.onError(0, e.getMessage());
                            } catch (Throwable th) {
                                TraceLogger.w("DynamicReleaseApi", th);
                            }
                        }
                    }
                }, "invokeDynamicRelease");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                TraceLogger.d("DynamicReleaseApi", "trigDynamicReleaseSync() onServiceDisconnected(" + name + ")");
            }
        }, 1);
    }

    /**
     * Wraps the single name in a list and delegates to the list form.
     */
    public void requireBundleWithDownloadPage(String bundleName, BundleDownloadPageConfig config, BundleDownloadPageCallback callback) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(bundleName);
        requireBundleWithDownloadPage(arrayList, config, callback);
    }

    /**
     * No existence check is made here. The page receives the list, config and callback as given,
     * and config may be null, as DynamicReleaseAdvice passes it.
     */
    public void requireBundleWithDownloadPage(List list, BundleDownloadPageConfig config, BundleDownloadPageCallback callback) {
        BundleDownloadPage.startPage(this.context, list, config, callback);
    }
}
