/*
 * Decides whether launching an app must first go through the bind flow, using a remote config
 * switch and the app's source.
 */
package com.alipay.android.phone.home.manager;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobileappconfig.biz.rpc.model.app.AppSourceEnum;

public class BindTaobaoHelper {
    /**
     * Looked up once at class load; getSwitchValue retries the lookup when this is null.
     */
    private static ConfigService configService = ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()));

    private static String getSwitchValue() {
        String str = null;
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            // An exception from the config read is logged and leaves the value null.
            str = configService.getConfig("APPCENTER_APP_LOGIN_BIND_SWITCH");
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BindTaobaoHelper", e.toString());
        }
        return str;
    }

    public static boolean shouldBindTaobao(App app) {
        String switchValue = getSwitchValue();
        LogCatLog.d("BindTaobaoHelper", "switchKey :" + switchValue);
        // A bind is needed only when the switch is not exactly "false" and the app source equals
        // the ALIBABA enum name. A null or any other switch value counts as on; for example, a
        // null switch with source ALIBABA returns true.
        if (TextUtils.equals(switchValue, "false") || !TextUtils.equals(app.getAppInfo().getAppSource(), AppSourceEnum.ALIBABA.name())) {
            return false;
        }
        return true;
    }
}
