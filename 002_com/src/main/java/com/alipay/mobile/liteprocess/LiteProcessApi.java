package com.alipay.mobile.liteprocess;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.alipay.mobile.common.logging.ProcessInfoImpl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.ProcessInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.liteprocess.advice.ActivityBackAdvice;
import com.alipay.mobile.liteprocess.ipc.IpcMsgServer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry to the lite processes: the sub processes of this app (named "<package>:lite...") that run
 * apps apart from the main process.
 */
public class LiteProcessApi {
    private static final String LITE_PROCESS_SUFFIX = ":lite";

    /** The activity classes that run in a lite process, with the number of that process. */
    private static final Map<Class, Integer> liteProcessActivityClasses = new ConcurrentHashMap<Class, Integer>();

    /** True when no lite process of this app is in the foreground or visible. */
    public static boolean isAllLiteProcessHide() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String prefix = context.getPackageName() + LITE_PROCESS_SUFFIX;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.startsWith(prefix)
                    && info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ends every lite process of this app; called from the main process, which stays.
     */
    public static void stopAllLiteProcessInServer() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        String prefix = context.getPackageName() + LITE_PROCESS_SUFFIX;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.startsWith(prefix)) {
                android.os.Process.killProcess(info.pid);
            }
        }
    }

    /**
     * Called in a lite process when it is torn down, so its client can clear what it keeps for
     * that process.
     */
    public interface LiteClient {
        void onClientDestory();
    }

    /** True in the main process, the one named after the package itself. */
    public static boolean isMainProcess() {
        return LoggerFactory.getProcessInfo().isMainProcess();
    }

    /** True in a lite process of this app ("<package>:lite..."). */
    public static boolean isLiteProcess() {
        return LoggerFactory.getProcessInfo().isLiteProcess();
    }

    /**
     * The number of this lite process, read from its tag ("lite3" gives 3); 0 outside a lite
     * process.
     */
    public static int getLpid() {
        ProcessInfo processInfo = LoggerFactory.getProcessInfo();
        if (processInfo.isLiteProcess()) {
            try {
                return Integer.parseInt(processInfo.getProcessTag().substring(ProcessInfoImpl.ALIAS_LITE.length()));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Called from the main process: asks every lite process to end if it runs the app. The lite
     * process ends itself (see IpcMsgClient), so it may still be running when this returns.
     */
    public static void stopLiteProcessByAppIdInServer(String appId) {
        Message msg = Message.obtain();
        msg.what = IpcMsgServer.MSG_STOP_APP;
        msg.getData().putString("appId", appId);
        IpcMsgServer.sendToClients(IpcMsgServer.BIZ_LITE_PROCESS, msg);
    }

    /**
     * Registers an activity class that runs in lite process number type. In a lite process, the
     * client starts watching its activities (see LiteProcessClientManager).
     */
    public static void registerLiteProcessActivityClass(Class cls, int type, boolean m4) {
        liteProcessActivityClasses.put(cls, type);
        if (isLiteProcess()) {
            LiteProcessClientManager.watchActivities();
        }
    }

    static boolean isLiteProcessActivityClass(Class cls) {
        return liteProcessActivityClasses.containsKey(cls);
    }

    /** In a lite process, the start params of the app it runs; null before they are known. */
    public static Bundle getStartParams() {
        return LiteProcessClientManager.getStartParams();
    }

    /** The "appId" of the start params; null before they are known. */
    public static String getStartAppId() {
        Bundle startParams = getStartParams();
        return startParams == null ? null : startParams.getString("appId");
    }

    /** Called in a lite process: ends it. */
    public static void stopSelfInClient() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** Moves the task of the activity (the target of a hooked call) to the back. */
    public static void moveTaskToBack(Object target) {
        ActivityBackAdvice.moveTaskToBack(target);
    }
}
