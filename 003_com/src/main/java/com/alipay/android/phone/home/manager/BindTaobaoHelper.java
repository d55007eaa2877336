/*
 * Decides whether opening an app must first bind a Taobao account. It reads a remote switch from
 * ConfigService and answers true only for apps whose source is ALIBABA while the switch is not
 * exactly "false".
 */
package com.alipay.android.phone.home.manager;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum;

public class BindTaobaoHelper {

    private static ConfigService configService;
    private static final String SWITCH_KEY = "APPCENTER_APP_LOGIN_BIND_SWITCH";
    private static final String TAG = "BindTaobaoHelper";

    static {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        configService = (ConfigService) context
                .findServiceByInterface(ConfigService.class.getName());
    }

    private static String getSwitchConfig() {
        // Looks the service up again if the static lookup returned null; if it is still null, the
        // call below throws, the exception is caught and logged, and the method returns null.
        if (configService == null) {
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            configService = (ConfigService) context
                    .findServiceByInterface(ConfigService.class.getName());
        }

        try {
            return configService.getConfig(SWITCH_KEY);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.toString());
        }
        return null;
    }

    public static boolean shouldBindTaobao(App app) {
        String switchKey = getSwitchConfig();
        LogCatLog.d(TAG, "switchKey :" + switchKey);

        // A missing switch (null) counts as on, and only the exact string "false" turns binding
        // off. For example, "true", "" or null all let an ALIBABA app bind.
        if (!TextUtils.equals(switchKey, Boolean.FALSE.toString())) {
            if (TextUtils.equals(app.getAppInfo().getAppSource(),
                    AppSourceEnum.ALIBABA.name())) {
                return true;
            }
        }
        return false;
    }
}
