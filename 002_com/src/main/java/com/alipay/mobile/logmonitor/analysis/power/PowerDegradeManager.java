/*
 * Applies power degradation to an app running in the background. Callers set bits in degradeFlags,
 * and checkPowerDegrade then reads them once, may broadcast a package-specific action, may wait,
 * and kills the app's processes. A single shared instance keeps the first Context it was given
 * along with the pending flags. The flag check, the sleep and the exit all run while holding the
 * instance's lock, so concurrent callers wait for the whole sequence.
 */
package com.alipay.mobile.logmonitor.analysis.power;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.TimeUnit;

/**
 * Power Degrade logic manager
 */
public class PowerDegradeManager {

    public static final String TAG = PowerDegradeManager.class.getSimpleName();

    /**
     * The flag bits are 1, 2 and 4, so they can be combined with bitwise OR in degradeFlags.
     */
    public static int FLAG_SEND_BROADCAST = 1;

    public static int FLAG_EXIT_APP = FLAG_SEND_BROADCAST << 1;

    public static int FLAG_NO_SLEEP = FLAG_EXIT_APP << 1;

    public int degradeFlags;

    public Context context;
    private static PowerDegradeManager instance;
    public static long SLEEP_INTERVAL = 1000000;
    private static String WIFISCAN_ACTION_SUFFIX = ".action.degrade.power.wifiscan";
    public static long ONE_HOUR_MS = 1000 * 60 * 60;

    /**
     * 私有构造函数，防止外部实例化
     *
     * @param context
     */
    private PowerDegradeManager(Context context) {
        this.context = context;
    }

    /**
     * 单例模式
     *
     * @param context
     * @return
     */
    public static PowerDegradeManager getInstance(Context context) {
        // Only the first call creates the instance; the Context passed on later calls is ignored.
        if (instance == null) {
            synchronized (PowerDegradeManager.class) {
                if (instance == null) {
                    instance = new PowerDegradeManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 退出APP：主进程存在时先kill主进程，hasExit为true时再kill自身进程
     */
    private static void exitApp(boolean hasExit) {
        // A main process id of zero or below is treated as absent, so it is neither reported nor
        // killed.
        int mainPid = LoggerFactory.getProcessInfo().getMainProcessId();
        if (mainPid > 0) {
            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_FRAME", "BACK_EXIT_APP", "10000000", null);
            try {
                Process.killProcess(mainPid);
            } catch (Throwable e) {
                // ignored
            }
        }
        if (hasExit) {
            LoggerFactory.getTraceLogger().warn(TAG, "killProcess now !");
            // Both log channels are flushed before the process ends, so buffered entries are
            // written out.
            LoggerFactory.getLogContext().flush(true);
            LoggerFactory.getLogContext().flush("applog", true);
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    /**
     * 功耗降级总控制。
     */
    public final void checkPowerDegrade() {
        synchronized (PowerDegradeManager.this) {
            // A value of zero or below means no degradation is pending, and the call does nothing.
            if (degradeFlags > 0) {
                //需要对app进行功耗降级处理
                LoggerFactory.getTraceLogger().warn(TAG, "checkPowerDegrade:" + degradeFlags);
                if (!TianyanLoggingStatus.isMonitorBackground()) {
                    // Pending flags are dropped while the app is not monitored as background, so a
                    // later call will not apply them.
                    degradeFlags = 0;
                    LoggerFactory.getTraceLogger().warn(TAG, "isBackgroundRunning:false");
                    //只对后台运行的app进行处理
                    return;
                }
                //默认会sleep
                boolean isSleep = true;
                if ((degradeFlags & FLAG_NO_SLEEP) != 0) {
                    //不用等待
                    isSleep = false;
                }
                if ((degradeFlags & FLAG_SEND_BROADCAST) != 0) {
                    //可以发送扫描注册的扫描Receiver广播
                    Intent wifiScanIntent = new Intent();
                    String actionPrefix = context.getPackageName();
                    wifiScanIntent.setAction(actionPrefix + WIFISCAN_ACTION_SUFFIX);
                    context.sendBroadcast(wifiScanIntent);
                }
                // Flags are cleared before the wait so each request runs once. With flags 5
                // (broadcast plus no sleep), the broadcast is sent, the wait is skipped and only
                // the main process is killed. With flags 1, the broadcast is sent, the code waits
                // 60 seconds, and then both processes are killed.
                degradeFlags = 0;
                try {
                    if (isSleep) {
                        Thread.sleep(TimeUnit.SECONDS.toMillis(60));
                    }
                } catch (Exception e) {
                } finally {
                    // This runs even if the sleep is interrupted, so the exit step follows every
                    // accepted request.
                    exitApp(isSleep);
                }
            }
        }
    }

}
