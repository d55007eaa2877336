/*
 * Decides whether an H5 JS action has been switched off by remote config. The setting
 * SOCIAL_JSPLUGIN_INTERCEPTOR is read on every call, split on commas and matched exactly against
 * the action name. A match is reported together with the page URL and returns true.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.util.ErrorReporter;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 社交h5插件拦截
 *
 */
public class JsPluginInterceptor {

    private static JsPluginInterceptor instance = new JsPluginInterceptor();

    public static JsPluginInterceptor getInstance() {
        return instance;
    }

    /**
     * 是否被废弃的action
     * @param event
     * @return
     */
    public boolean isActionDeprecated(H5Event event){
        String action = event.getAction();
        String url = event.getH5page().getUrl();
        // An empty value leaves every action allowed and sends no report.
        String deprecatedConfigValue = SocialConfigManager.getInstance().getString("SOCIAL_JSPLUGIN_INTERCEPTOR", "");
        boolean deprecated = false;
        HashMap<String,String> hashMap = null;
        if(TextUtils.isEmpty(deprecatedConfigValue)){
            deprecated = false;
        }else {
            // No trimming is done and List.contains is case-sensitive, so the value "a, b" matches
            // action "a" but not "b".
            String[] deprecatedConfigValues = deprecatedConfigValue.split(",");
            if (Arrays.asList(deprecatedConfigValues).contains(action))
                deprecated = true;

            hashMap = new HashMap<String, String>();
            hashMap.put("url", url);
            if(deprecated)
                ErrorReporter.mtBizReport("BIZ_ssdk", "DeprecatedJsApiCalled",action,hashMap);

        }
        return deprecated;

    }
}
