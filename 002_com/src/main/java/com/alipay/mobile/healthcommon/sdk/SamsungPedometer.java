/*
 * Reads step counts from the health data SDK by turning its asynchronous callbacks into a blocking
 * call. getStepCount clamps the range, stores it in startDate and endDate, reconnects the store
 * and then waits on a CountDownLatch. ConnectionHandler, PermissionResultListener and
 * StepCountListener fill stepCount and call releaseWaiter, while a TimeoutTask opens the latch
 * after three seconds. Permission requests reuse the same connection path with permissionPending
 * set, and the outcome is persisted as the sdk_enable flag that getStepCount checks before
 * querying. The helper classes read and write the package-visible fields directly.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.stepcounter.APProcessPrivateSP;
import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

public class SamsungPedometer implements IPedometer {
    Context context;
    Set permissions;
    HealthDataStore store;

    // -1: not checked yet, 1: supported, 0: not supported
    private static int deviceSupported = -1;
    private Timer timer;
    /**
     * Created anew for each getStepCount call and counted down by a callback through releaseWaiter
     * or by the timeout task, whichever comes first; a second countDown has no effect.
     */
    CountDownLatch latch;
    /**
     * Set by StepCountListener and returned unchanged once the latch opens.
     */
    int stepCount;
    long startDate;
    long endDate;
    /**
     * True while a permission request awaits the next connection; ConnectionHandler clears it
     * before acting, so the dialog path runs once per request.
     */
    boolean permissionPending = false;
    private long requestStartTime;

    /**
     * Answered at most once per assignment, then nulled by whichever callback answers it.
     */
    SamsungPedometer.PermissionListener permissionListener;
    final HealthResultHolder.ResultListener readListener = new StepCountListener(this);
    private final HealthDataStore.ConnectionListener connectionListener = new ConnectionHandler(this);
    final HealthResultHolder.ResultListener permissionResultListener = new PermissionResultListener(this);

    /**
     * 设置SDK开关
     */
    public static void setSdkEnabled(Context context, boolean b) {
        // Stored in process-private preferences; state is the result of the put, logged for
        // diagnosis.
        Boolean state = APProcessPrivateSP.putBoolean(context, "sdk_enable", b);
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#setUserSDKEnable : " + b + " isSuccess : " + state);
    }

    /**
     * 是否开启SDK
     */
    public static boolean isSdkEnabled(Context context) {
        return APProcessPrivateSP.getBoolean(context, "sdk_enable");
    }

    /**
     * 是否支持三星设备
     */
    public static boolean isDeviceSupported() {
        // Computed on the first call and cached in the static field; a device probe that throws
        // counts as unsupported.
        if (deviceSupported == -1) {
            boolean samsungDevice = false;
            try {
                samsungDevice = LoggerFactory.getDeviceProperty().isSamsungDevice();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#isDeviceSupported", e);
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#isDeviceSupported: " + samsungDevice);
            deviceSupported = samsungDevice ? 1 : 0;
        }
        return deviceSupported == 1;
    }

    public final void showPermissionDialog() {
        LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#showPermissionDialog: just invoked, just show once");
        // The permission_alerted flag is stored before requesting, so while it stays set later
        // calls skip the request even if this one fails.
        if (!APProcessPrivateSP.getBoolean(context, "permission_alerted")) {
            APProcessPrivateSP.putBoolean(context, "permission_alerted", true);
            LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#SamsungPedometer first need showPermissionDialog !!!");
            requestPermission(null);
        }
    }

    /**
     * Returns {steps, start, end}; steps is -1 on failure and -2 when unsupported.
     */
    public final long[] getStepCount(long startTime, long endTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // Worked example: start=1000, end=5000, now=3000 gives the range 1000..3000, but
        // start=4000 with now=3000 returns {-1, 3000, 3000}.
        if (endTime > currentTimeMillis) {
            endTime = currentTimeMillis;
        }
        if (startTime > endTime) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: STEP_FAILURE");
            return new long[]{-1, endTime, endTime};
        }
        // An empty range returns 0 steps without touching the SDK.
        if (startTime == endTime) {
            LoggerFactory.getTraceLogger().warn("PedoMeter", "SDK#getStepCount: startDate=endDate");
            return new long[]{0, startTime, endTime};
        }
        if (!isDeviceSupported() || !APProcessPrivateSP.getBoolean(context, "sdk_enable")) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount: STEP_UNSUPPORTED");
            return new long[]{-2, startTime, endTime};
        }
        long[] longs = new long[]{-1, startTime, endTime};
        startDate = startTime;
        endDate = endTime;
        requestStartTime = System.currentTimeMillis();
        // Any earlier connection is closed first so the new connection's callbacks read the fresh
        // range.
        disconnectStore();
        requestConnection();
        latch = new CountDownLatch(1);
        try {
            timer = new Timer();
            // Three-second timeout through TimeoutTask; if scheduling throws, only a callback can
            // open the latch.
            timer.schedule(new TimeoutTask(this), 3000L);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount", e);
        }
        try {
            // Blocks the calling thread until a callback or the timeout counts the latch down; an
            // interruption returns the -1 result.
            latch.await();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#getStepCount", e);
            return longs;
        }
        disconnectStore();
        LoggerFactory.getTraceLogger().info("PedoMeter", "SDK#SamsungPedometer getStepCount cost : " + (System.currentTimeMillis() - requestStartTime));
        // The latch also opens on timeout, so this returns whatever stepCount last held.
        return new long[]{stepCount, startTime, endTime};
    }

    public final void requestPermission(SamsungPedometer.PermissionListener listener) {
        // A null listener keeps any listener already registered.
        if (listener != null) {
            permissionListener = listener;
        }
        permissionPending = true;
        requestConnection();
    }

    public final int getTodayStepCount() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, so zeroing
        // them gives local midnight today.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        long todayStartTime = instance.getTimeInMillis();
        // The int cast keeps the -1 and -2 codes.
        return (int) getStepCount(todayStartTime, System.currentTimeMillis())[0];
    }

    private void disconnectStore() {
        try {
            if (store != null) {
                store.disconnectService();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#SamsungPedometer disconnectService error", e);
        }
    }

    private void requestConnection() {
        // The permission set and SDK initialization are built once, on the first connection; a
        // failed initialize is only logged and the connection is still attempted.
        if (permissions == null) {
            permissions = new HashSet();
            permissions.add(new HealthPermissionManager.PermissionKey("com.samsung.health.step_count", HealthPermissionManager.PermissionType.READ));
            HealthDataService service = new HealthDataService();
            try {
                service.initialize(context);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("PedoMeter", "SDK#requestConnection", e);
            }
        }
        // A new store is created per request, and each one reports to the same ConnectionHandler.
        store = new HealthDataStore(context, connectionListener);
        store.connectService();
    }

    final void releaseWaiter() {
        // Cancelling the timer stops a pending timeout; the null checks cover callbacks that
        // arrive when getStepCount has not set up a timer or latch.
        if (timer != null) {
            timer.cancel();
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    SamsungPedometer(Context context) {
        this.context = context;
    }

    public interface PermissionListener {

        void onPermissionResult(Boolean result, int permission);
    }
}
