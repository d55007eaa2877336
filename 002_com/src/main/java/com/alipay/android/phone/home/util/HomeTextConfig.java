/*
 * Reads the TIME_LIMIT_DESC remote config as a JSON object that maps locale descriptions to text,
 * and returns the text for the app's current locale. The result is null when the config is empty,
 * does not parse, lacks the current locale or maps it to an empty string; no other locale is used
 * as a fallback.
 */
package com.alipay.android.phone.home.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.locale.LocaleHelper;

public class HomeTextConfig {
    private static ConfigService configService = (ConfigService) AlipayApplication.getInstance()
            .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

    public static String getTimeLimitDesc() {
        String limitStr = null;
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }
        try {
            // 从公共配置取值.
            String limitString = configService.getConfig("TIME_LIMIT_DESC");
            LoggerFactory.getTraceLogger().info("HomeTextConfig", "limitString:" + limitString);
            if (TextUtils.isEmpty(limitString)) {
                return limitStr;
            }
            JSONObject jsonObject = JSON.parseObject(limitString);

            // The key is the string from getAlipayLocaleDes, so with JSON {"K":"Ends soon"} and
            // that method returning "K", the result is "Ends soon".
            String langage = LocaleHelper.getInstance().getAlipayLocaleDes();

            if (jsonObject == null) {
                return limitStr;
            }

            if (jsonObject.containsKey(langage) &&
                    !TextUtils.isEmpty(jsonObject.getString(langage))) {
                limitStr = jsonObject.getString(langage);
                return limitStr;
            }

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("HomeTextConfig", e.toString());
        }
        return limitStr;
    }

}
