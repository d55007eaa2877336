/*
 * Singleton front of the SDK. It holds the application context, the init parameters and the client
 * info that InitTask fills in, and queues InitTask at most once. Its static methods read and write
 * protection switches, combining cloud flags from MSSdkConfigTool with local values kept by
 * ProtectStateUtil. Switching a switch off is always accepted. Switching one on requires its cloud
 * flag, and the listener switches also register or unregister their receivers. getDeviceData
 * collects root and simulator results plus the identifiers from the client info.
 */
package com.ali.money.shield.mssdk.core;

import android.content.Context;

import com.ali.money.shield.mssdk.antivirus.impl.ApkCheckImpl;
import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.common.util.TaskExecutor;
import com.ali.money.shield.mssdk.util.MSSdkConfigTool;
import com.ali.money.shield.mssdk.util.ProtectStateUtil;
import com.alibaba.wlc.service.bean.ClientInfo;
import com.alibaba.wlc.service.report.bean.DeviceData;
import com.alipay.mobile.base.config.ConfigService;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MSSDKCore {

    /**
     * Static, so it is shared by every instance and is true from the moment InitTask starts,
     * whether or not init succeeded.
     */
    static boolean             initialized = false;

    ClientInfo                 clientInfo;

    Context                    context     = null;

    /**
     * Raw map from the host, read by InitTask on the executor thread; init overwrites it on each
     * call.
     */
    Map                        params      = null;

    private volatile static MSSDKCore instance;

    ConfigService.SyncReceiverListener syncListener;

    private Runnable           initTask    = new InitTask(this);

    /**
     * Per-instance guard that stops a second caller from queuing the task while it is still
     * waiting to run.
     */
    private final AtomicBoolean initQueued = new AtomicBoolean(false);

    private MSSDKCore(Context ctx){
        context = ctx;
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's context is used,
     * converted to its application context; later contexts are ignored.
     */
    public static MSSDKCore getInstance(Context ctx) {
        if (instance == null) {

            synchronized (MSSDKCore.class) {

                if (instance == null) {

                    instance = new MSSDKCore(ctx.getApplicationContext());
                }

            }

        }

        return instance;
    }

    public static void uninstallApp(Context context, String packageName) {
        ApkCheckImpl.unInstallApp(context, packageName);
    }

    /**
     * Convenience overload that passes from = 1.
     */
    public static boolean  setProtectState(Context context, String type, boolean enable) {
        return setProtectState(context, type, enable, 1);
    }

    /**
     * 设置防护状态。type中protectVirusPush为病毒告警的开关
     */
    public static boolean setProtectState(Context context, String type, boolean enable, int from) {
        try {
            // Every switch may always be switched off, but switching one on needs its cloud flag.
            if ("protectVirusPush".equals(type)) {

                if (!enable) {
                    return ProtectStateUtil.setProtectState(context, "protectVirusPush", enable);
                }
                else if (MSSdkConfigTool.mAPK.appVirusMessageOn()) {
                    return ProtectStateUtil.setProtectState(context, "protectVirusPush", enable);
                }
                else {
                    LogUtil.info("MSSDK", "setProtectState failed for " + type);
                    return false;
                }
            }

            // Unlike the other types, this switch needs only the general cloud APK flag to be
            // turned on, and no receiver is touched.
            if ("protectAppInstallList".equals(type)) {
                if (!enable || MSSdkConfigTool.mAPK.on()) {
                    return ProtectStateUtil.setProtectState(context, "protectAppInstallList", enable);
                }
                else {
                    LogUtil.info("MSSDK", "setProtectState failed for " + type);
                    return false;
                }
            }

            // Disabling unregisters the install receiver even if the store call reports failure.
            // Enabling registers the receiver only after the store call succeeds.
            if ("protectAppInstallListener".equals(type)) {
                if (!enable) {//关本地的监听器
                    boolean result = ProtectStateUtil.setProtectState(context, "protectAppInstallListener", enable);
                    ApkCheckImpl.unRegisterAppInstall(context.getApplicationContext());
                    return result;
                }
                else if (MSSdkConfigTool.mAPK.appInstallOn()) {
                    boolean result = ProtectStateUtil.setProtectState(context, "protectAppInstallListener", enable);
                    if (result && enable) {//本地、云端都打开
                        ApkCheckImpl.regAppInstallReceiver(context.getApplicationContext());
                    }
                    else if (result && !enable) {
                        ApkCheckImpl.unRegisterAppInstall(context.getApplicationContext());
                    }
                    return result;
                }
                else {
                    LogUtil.info("MSSDK", "setProtectState failed for " + type);
                    return false;
                }
            }

            // The uninstall receiver is only registered or unregistered when storing the switch
            // succeeded. A refused enable returns false without logging.
            if ("protectAppUninstallListener".equals(type)) {
                if (!enable || MSSdkConfigTool.mAPK.appUnInstallOn()) {//关闭，或云端打开
                    boolean result = ProtectStateUtil.setProtectState(context, "protectAppUninstallListener", enable);
                    if (result && enable) {//本地、云端都打开
                        ApkCheckImpl.regAppUninstallReceiver(context.getApplicationContext());

                    }
                    else if (result && !enable) {
                        LogUtil.info("MSSDK", "setProtectState failed for " + type);
                        ApkCheckImpl.unRegisterAppUnInstall(context.getApplicationContext());
                    }

                    return result;
                }
                else {
                    return false;
                }
            }

        } catch (Exception e) {
            LogUtil.error("MSSDK", "SecurityCheckImpl setProtectState : " + type + " : " + e.getMessage());
        }

        return false;

    }

    /**
     * 返回云开关
     */
    public static boolean getProtectState(String type, boolean enable) {

        // Reads only the cloud flags. "protectMain" is the master switch, and an unknown type or
        // an exception returns the caller's default unchanged.
        try {
            if ("protectMain".equals(type)) {

                return MSSdkConfigTool.mMssdkMain.mssdk();
            }

            if ("protectVirusPush".equals(type)) {
                return MSSdkConfigTool.mAPK.appVirusMessageOn();
            }

            if ("protectAppInstallList".equals(type)) {
                return MSSdkConfigTool.mAPK.on();
            }

            if ("protectAppInstallListener".equals(type)) {
                return MSSdkConfigTool.mAPK.appInstallOn();

            }

            if ("protectAppUninstallListener".equals(type)) {
                return MSSdkConfigTool.mAPK.appUnInstallOn();
            }

        } catch (Exception e) {
            LogUtil.error("MSSDK", "getProtectState " + type + " : " + e.getMessage());
        }

        return enable;
    }

    /**
     * true表示本地打开，且云端打开
     * false表示本地关闭，或云端关闭
     *
     * 此方法只做查具体开关的功能，云端配置同步另有机制
     */
    public static boolean getProtectState(Context context, String type, boolean enable) {

        LogUtil.info("MSSDK", "getProtectState type : " + type);
        // Each known type yields cloud flag AND stored local value, with enable as the local
        // default. The && short-circuits, so the local value is not read while the cloud flag is
        // off.
        try {
            if ("protectVirusPush".equals(type)) {//病毒告警
                enable = MSSdkConfigTool.mAPK.appVirusMessageOn()
                        && ProtectStateUtil.getProtectState(context, "protectVirusPush", enable);
                // A false result persists the local switch as off. For example, cloud off and
                // local on returns false and stores off, so the switch stays off after the cloud
                // flag returns until someone enables it again. An unknown type skips all branches
                // and returns the passed enable.
                if (!enable) {
                    setProtectState(context, "protectVirusPush", false);//本地存储开关置位关闭
                }

            }
            else if ("protectAppInstallList".equals(type)) {
                enable = MSSdkConfigTool.mAPK.on()
                        && ProtectStateUtil.getProtectState(context, "protectAppInstallList", enable);
                if (!enable) {
                    setProtectState(context, "protectAppInstallList", false);//本地存储开关置位关闭
                }

            }
            else if ("protectAppInstallListener".equals(type)) {
                enable = MSSdkConfigTool.mAPK.appInstallOn()
                        && ProtectStateUtil.getProtectState(context, "protectAppInstallListener", enable);
                if (!enable) {
                    setProtectState(context, "protectAppInstallListener", false);//本地存储开关置位关闭
                }

            }
            else if ("protectAppUninstallListener".equals(type)) {
                enable = MSSdkConfigTool.mAPK.appUnInstallOn()
                        && ProtectStateUtil.getProtectState(context, "protectAppUninstallListener", enable);
                if (!enable) {
                    setProtectState(context, "protectAppUninstallListener", false);//本地存储开关置位关闭
                }
            }

        } catch (Exception e) {
            LogUtil.error("MSSDK", "getProtectState " + type + " : " + e.getMessage());
        }

        LogUtil.info("MSSDK", "getProtectState type : " + type + " " + enable);

        return enable;
    }

    public DeviceData getDeviceData() {

        DeviceData deviceData = new DeviceData();

        try {

            // clientInfo is only set by a successful InitTask, so before that the umid token and
            // utdid stay unset.
            if (clientInfo != null) {

                deviceData.umidToken = clientInfo.umid;
                deviceData.utdid = clientInfo.utdid;

            }

            // An exception in either detector is printed and the partly filled object is still
            // returned.
            deviceData.root = SecurityGuardManager.getInstance(context).getRootDetectComp().isRoot();
            deviceData.simulator = SecurityGuardManager.getInstance(context).getSimulatorDetectComp().isSimulator();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceData;
    }

    /**
     * params are replaced on every call. The task is queued at most once, and InitTask sets
     * initialized before any check, so an init that stopped early is not retried.
     */
    public void init(Map parameter) {

        params = parameter;

        // Both flags are checked. initialized covers a task that has already started, even on
        // another instance, and the compare-and-set lets only one caller queue it.
        if (!initialized && initQueued.compareAndSet(false, true)) {

            TaskExecutor.getDefaultExecutor().execute(initTask);

        }

    }

}
