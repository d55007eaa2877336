/*
 * Runs two independent steps once. First, on a few device models, it reports to the monitor logger
 * whether the app's per-user data directories exist and what the installed version code is. Then
 * it reads the "CommonbizComponentEnableSwitch" config and uses it to disable or enable the
 * AppSafetyChecker broadcast receiver. Each step catches every Throwable on its own, so a failed
 * report still lets the switch step run. A missing or empty config leaves the component untouched.
 */
package com.alipay.mobile.commonbiz.valve;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.util.HashMap;

public class HelperValve implements Runnable {
    /**
     * Returns true only when the package manager resolves the receiver component. Any lookup
     * failure is logged and gives false, so the caller never changes the state of an undeclared
     * component.
     */
    private static boolean hasReceiver(String receiverClassName, Context context) {
        ActivityInfo receiverInfo = null;
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context, receiverClassName);
        try {
            // GET_DISABLED_COMPONENTS makes a receiver that is already disabled still resolve,
            // which the "off" branch needs in order to re-enable it.
            receiverInfo = pm.getReceiverInfo(componentName, 2 | PackageManager.GET_DISABLED_COMPONENTS);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("HelperValve", e);
        }
        return receiverInfo != null;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Only Meizu m2 and m2 note devices check both the user 0 and the user 10 data
            // directories. A report goes out only when at least one of them is missing.
            if ("Meizu".equalsIgnoreCase(Build.BRAND) && ("m2".equalsIgnoreCase(Build.MODEL) || "m2 note".equalsIgnoreCase(Build.MODEL))) {
                File user0Data = new File("/data/user/0/com.eg.android.AlipayGphone");
                File user10Data = new File("/data/user/10/com.eg.android.AlipayGphone");
                boolean user0OK = user0Data.exists();
                boolean user10OK = user10Data.exists();
                TraceLogger.i("MT_INSTALL", "/data/user/*/com.eg.android.AlipayGphone dir: user0OK=" + user0OK + " user10OK=" + user10OK);
                if (!user0OK || !user10OK) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("user0OK", String.valueOf(user0OK));
                    params.put("user10OK", String.valueOf(user10OK));
                    LoggerFactory.getMonitorLogger().mtBizReport("MT_INSTALL", "APK_DIR_INVALID", "1000", params);
                }
            }
            // This model list ignores the brand, so a Meizu m2 passes both checks and sends both
            // reports.
            if ("m2".equalsIgnoreCase(Build.MODEL) || "m2 note".equalsIgnoreCase(Build.MODEL) || "HUAWEI G7-TL00".equalsIgnoreCase(Build.MODEL) || "Che1-CL10".equalsIgnoreCase(Build.MODEL) || "TAG-AL00".equalsIgnoreCase(Build.MODEL)) {
                String versionCode = "";
                try {
                    Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
                    PackageManager pm = LauncherApplicationAgent.getInstance().getPackageManager();
                    String packageName = context.getPackageName();
                    PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    int vc = pi.versionCode;
                    // If the package lookup throws NameNotFoundException, versionCode stays the
                    // empty string and the report is still sent with that empty value.
                    versionCode = vc + "";
                } catch (PackageManager.NameNotFoundException e) {
                }
                TraceLogger.i("MT_INSTALL", "versionCode=" + versionCode);
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("versionCode", versionCode);
                LoggerFactory.getMonitorLogger().mtBizReport("MT_INSTALL", "VERSION_CODE", "1000", params2);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("MT_INSTALL", e);
        }
        String control;
        String receiverClassName;
        Context context2;
        PackageManager pm2;
        try {
            // A null service or a failing getConfig throws here and is caught below, so the method
            // returns without touching the component.
            ConfigService cs = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            control = cs.getConfig("CommonbizComponentEnableSwitch");
            LoggerFactory.getTraceLogger().info("HelperValve", "control: " + control);
            if (TextUtils.isEmpty(control)) {
                return;
            }
            receiverClassName = "com.alipay.mobile.security.thirdparty.AppSafetyChecker";
            context2 = LauncherApplicationAgent.getInstance().getApplicationContext();
            pm2 = context2.getPackageManager();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("HelperValve", e);
            return;
        }
        try {
            // "on" disables the receiver and "off" enables it. DONT_KILL_APP keeps the running
            // process alive. Any other value changes nothing.
            if ("on".equalsIgnoreCase(control)) {
                if (hasReceiver(receiverClassName, context2)) {
                    ComponentName cn = new ComponentName(context2, receiverClassName);
                    // The state is read first, so setComponentEnabledSetting is only called when
                    // the state actually needs to change.
                    int state = pm2.getComponentEnabledSetting(cn);
                    if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                        pm2.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    }
                    // The state is read again after the change and logged, to show the state that
                    // actually took effect.
                    int state2 = pm2.getComponentEnabledSetting(cn);
                    LoggerFactory.getTraceLogger().warn("HelperValve", cn.getClassName() + " = " + state2);
                }
            } else if ("off".equalsIgnoreCase(control) && hasReceiver(receiverClassName, context2)) {
                ComponentName cn2 = new ComponentName(context2, receiverClassName);
                int state3 = pm2.getComponentEnabledSetting(cn2);
                if (state3 != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    pm2.setComponentEnabledSetting(cn2, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
                int state4 = pm2.getComponentEnabledSetting(cn2);
                LoggerFactory.getTraceLogger().warn("HelperValve", cn2.getClassName() + " = " + state4);
            }
        } catch (Throwable e2) {
            // The nested catch stops a failure inside the logger itself from escaping run.
            try {
                LoggerFactory.getTraceLogger().warn("HelperValve", e2);
            } catch (Throwable e3) {
                LoggerFactory.getTraceLogger().warn("HelperValve", e3);
            }
        }
    }
}
