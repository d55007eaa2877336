/*
 * Decides whether the log upload page may be opened, and opens it. The switch and the page address
 * both come from ConfigService keys, looked up through the application's micro application context
 * on every call, with a built-in default address when none is configured. startEggAppLogUploadView
 * checks the switch, builds a Bundle with display flags, the address and an optional account taken
 * from the login map, and starts an app with it. Every method catches any Throwable, logs it and
 * falls back to the default address or to false.
 */
package com.alipay.mobile.commonbiz.eggs;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.Map;

public final class EggAppLogUploadUtils {
    public static final String PARAM_KEY_LOGIN_ID = "loginId";

    /**
     * 获取推包日志页面地址，未配置时返回默认地址
     *
     * @return 页面地址
     */
    public static final String getUploadApplogEggPageUrl() {
        String retn;
        try {
            // Assigned before the lookup so that an empty or missing config value keeps the
            // default address.
            retn = "https://applog.example/p/s/upload-applog/index";
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            String url_applog = configService.getConfig("UpLoadAppLogSwitchURL");
            if (!TextUtils.isEmpty(url_applog)) {
                LogCatLog.i("EggAppLogUploadUtils", "getUploadApplogEggPageUrl : "+ url_applog);
                retn = url_applog;
            }
        } catch (Throwable e) {
            LogCatLog.e("EggAppLogUploadUtils", "getUploadApplogEggPageUrl error", e);
            retn = "https://applog.example/p/s/upload-applog/index";
        }
        return retn;
    }

    /**
     * 是否开启推包日志上传
     *
     * @return true, 开启推包日志开关，false，不开启推包日志开关。
     */
    public static final boolean isEnableEggApplogUpload() {
        try {
            ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
            String appLogSwitch = configService.getConfig("UpLoadAppLogSwitch");
            LogCatLog.i("EggAppLogUploadUtils", "isEnableEggApplogUpload appLogSwitch: "+ (TextUtils.isEmpty(appLogSwitch)?" off ":appLogSwitch));
            // A debuggable build returns true whatever the switch says; the switch value is still
            // logged above.
            if (AppInfo.createInstance(AlipayApplication.getInstance().getApplicationContext()).isDebuggable()) {
                LogCatLog.i("EggAppLogUploadUtils", "isEnableEggApplogUpload。 The debug env open switch by default.");
                return true;
            }
            // Only the exact string "true" enables upload; null, "TRUE" or "1" all give false.
            return TextUtils.equals(appLogSwitch, "true");
        } catch (Throwable e) {
            LogCatLog.e("EggAppLogUploadUtils", "isEnableEggApplogUpload error. ", e);
        }
        return false;
    }

    /**
     * 打开推包日志WebView页面
     *
     * @param loginParams 登录参数集合（包含登录账号等）
     * @return boolean 是否打开成功
     */
    public static final boolean startEggAppLogUploadView(Map loginParams) {
        try {
            // 是否打开推包日志页面
            if (isEnableEggApplogUpload()) {
                Bundle param = new Bundle();
                param.putString("so", "NO");//右上角不显示按钮
                param.putString("pd", "NO");//默认不打开加载中的菊花图

                param.putString("bc", "15790326");
                param.putString("url", getUploadApplogEggPageUrl());

                // Push message param loginId
                String loginId = "";
                if (loginParams != null) {
                    // A non-String value here throws ClassCastException, which the catch below
                    // turns into a false result.
                    loginId = (String) loginParams.get(PARAM_KEY_LOGIN_ID);
                }
                // Without a login id the page still opens; only the account entry is left out.
                if (!TextUtils.isEmpty(loginId)) {
                    param.putString("account", loginId);
                } else {
                    LogCatLog.w("EggAppLogUploadUtils", "Param loginId is null.");
                }

                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                // True is returned as soon as startApp returns without throwing; whether the page
                // actually loads is not checked.
                microApplicationContext.startApp(null, "20000067", param);
                LogCatLog.i("EggAppLogUploadUtils", "startEggAppLogUploadView finish.");
                return true;
            } else {
                LogCatLog.i("EggAppLogUploadUtils", "startEggAppLogUploadView. return false.");
            }
        } catch (Throwable e) {
            LogCatLog.e("EggAppLogUploadUtils", "startEggAppLogUploadView error.", e);
        }
        return false;
    }
}
