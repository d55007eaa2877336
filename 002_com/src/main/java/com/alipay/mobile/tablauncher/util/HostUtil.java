/*
 * Host-side helpers for the tab launcher. They read config values from the framework's
 * ConfigService, decide from a config switch whether hardware acceleration should be turned off,
 * and open the login screen on a background thread. shouldStopHWA reads its switch through
 * getConfig and combines it with the device model and the crash history kept by the logging
 * library.
 */
package com.alipay.mobile.tablauncher.util;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.crash.CrashAnalyzer;
import com.alipay.mobile.common.logging.util.crash.CrashInfoDO;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class HostUtil {
    private static final String TAG = "HostUtil";
    
    /**
     * 获取配置项
     */
    public static synchronized String getConfig(String key) {
        // A missing service or any lookup failure throws inside the try and is logged, so callers
        // get null instead of an exception.
        try {
            ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            return configService.getConfig(key);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return null;
    }

    /**
     * 判断是否要做AndFix测试
     */
    public static boolean shouldDoAndFixTest() {
        return false;
    }
    
    /**
     * 获取stopHWA开关
     * 结果为true时，关闭硬件加速
     */
    public static boolean shouldStopHWA() {
        boolean result = false;
        String key = "TabLauncherStopHWA";
        String config = getConfig(key);
        // Empty or "off" leaves the result false and "on" sets it true; any other value is parsed
        // as the JSON rule.
        if (!TextUtils.isEmpty(config) && !"off".equals(config)) {
            if ("on".equals(config)) {
                result = true;
            } else {
                // 开关规则: {"checkCrash":true, "checkVersion":true, "checkModel":true, "models":"型号1,型号2"}
                // 说明：checkCrash为true时，需有类型为100的历史crash；checkVersion为true时，还要求该crash的版本与当前版本一致
                // 说明：checkModel为true时，再加上机型条件判断
                Set<String> models = new HashSet<String>();
                boolean checkCrash = true;
                boolean checkVersion = false;
                boolean checkModel = false;
                // If the value is not valid JSON the parse throws before any field is read, so the
                // defaults stay: crash check on, version and model checks off, meaning a type-100
                // crash in the history is needed.
                try {
                    JSONObject json = new JSONObject(config);
                    checkCrash = json.optBoolean("checkCrash", true);
                    checkVersion = json.optBoolean("checkVersion", false);
                    checkModel = json.optBoolean("checkModel", false);
                    if (checkModel) {
                        String[] modelstr = json.optString("models").split(",");
                        for (String str : modelstr) {
                            if (!TextUtils.isEmpty(str)) {
                                models.add(str);
                            }
                        }
                    }
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }
                // Example: {"checkCrash":false} returns true on any model, while adding
                // "checkModel":true with an empty models list returns false because the set stays
                // empty.
                if (!checkModel || models.contains(Build.MODEL)) {
                    if (checkCrash) {
                        // check crash
                        result = false;
                        List<CrashInfoDO> crashList = CrashAnalyzer.getHistoryCrashTypes(LoggerFactory.getLogContext()
                                .getApplicationContext());
                        // Scans the whole list; one matching crash is enough to set the result to
                        // true.
                        for (CrashInfoDO crashInfo : crashList) {
                            if (crashInfo.getCrashType() == 100 && (!checkVersion || TextUtils.equals(LoggerFactory
                                    .getLogContext().getProductVersion(), crashInfo.getCrashProductVersion()))) {
                                result = true;
                            }
                        }
                    } else {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Notifies AuthService first on the caller's thread, then shows login from a new named thread
     * after a 60 ms sleep.
     */
    public static void toLoginApp(final Bundle bundleParams) {
        final AuthService authService = (AuthService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        authService.notifyUnlockLoginApp(false, false);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(60);
                } catch (InterruptedException e) {
                    // The finally block still runs after this return, so an interrupted sleep
                    // shows the login screen at once.
                    return;
                } finally {
                    Bundle bundle = bundleParams;
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // A null bundleParams is replaced with a new Bundle; otherwise the caller's
                    // Bundle itself gets the LoginSource entry.
                    bundle.putString("LoginSource", "tablauncher");
                    authService.showActivityLogin(bundle, null);
                }
            }
        };
        final String threadName = "com.alipay.android.launcher.TabLauncher.toLoginApp()";
        new Thread(runnable, threadName).start();
    }
}
