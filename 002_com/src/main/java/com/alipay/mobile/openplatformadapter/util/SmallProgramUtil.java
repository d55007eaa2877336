/*
 * Adds a mini program entry to the social recent list when a remote config switch allows it.
 * showFriendTabEntrance looks up the config and contact services from the application's micro
 * context on first need and keeps them in static fields. For an online small program it then reads
 * a JSON config and takes optional name and icon overrides into static fields. It writes one
 * recent item only when the contact service reports none with the same type and id. Exceptions
 * from the app checks onward are caught and logged, so they do not reach the caller.
 */
package com.alipay.mobile.openplatformadapter.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.ArrayList;
import java.util.List;

public class SmallProgramUtil {

    /**
     * Default label. A non-empty displayName from config replaces it, and the replacement stays
     * for later calls.
     */
    public static String displayName = "小程序";
    public static String headUrl = "https://cdn.example/zos/rmsportal/sDuHlJSYDeZPadQaFnGl.png";

    /**
     * Both services are looked up once and kept for the life of the class, without locking.
     */
    private static SocialSdkContactService contactService;
    private static ConfigService configService;

    /**
     * 开关配置开启时，在最近列表中添加小程序入口
     * @param app 小程序
     */
    public static void showFriendTabEntrance(App app) {
        // Runs before the app null check, so even a null app causes the lookup.
        if (configService == null) {
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        }

        if (app == null) {
            return;
        }
        try {
            // Apps that are not small programs, and offline ones, get no entry.
            if (app.isSmallProgram()) {
                if (app.isOffline()) {
                    return;
                }

                String switchString = configService.getConfig("OP_TinyApp_FriendTab_Entrance_Config");
                LoggerFactory.getTraceLogger().info("SmallProgramUtil", "switchString:" + switchString);

                // An empty or absent config counts as the switch being off.
                if (TextUtils.isEmpty(switchString)) {
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(switchString);
                if (jsonObject == null) {
                    return;
                }

                if (!jsonObject.containsKey("switchValue")) {
                    return;
                }
                String value = jsonObject.getString("switchValue");
                // Only the exact string "true" enables the entry; "TRUE" or a missing value
                // returns early.
                if (!TextUtils.equals("true", value)) {
                    return;
                }

                // An absent or blank override keeps the current value, which is the default or an
                // earlier override.
                if (jsonObject.containsKey("displayName") &&
                        !TextUtils.isEmpty(jsonObject.getString("displayName"))) {
                    displayName = jsonObject.getString("displayName");
                }
                if (jsonObject.containsKey("headUrl") &&
                        !TextUtils.isEmpty(jsonObject.getString("headUrl"))) {
                    headUrl = jsonObject.getString("headUrl");
                }

                if (contactService == null) {
                    contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                            .getMicroApplicationContext()
                            .findServiceByInterface(SocialSdkContactService.class.getName());
                }

                LoggerFactory.getTraceLogger().info("SmallProgramUtil", "showSocailSmallProgram check");
                // Adding only when the query returns null stops repeated calls from adding
                // duplicates. The type "103" and id "103001" here must match the ones put in the
                // bundle.
                if (contactService.queryRecentStatusExternal("103", "103001") == null) {
                    LoggerFactory.getTraceLogger().info("SmallProgramUtil", "showSocailSmallProgram start，displayName：" + displayName + "; icon:" + headUrl);
                    List<Bundle> list = new ArrayList<>();
                    // A single item with zero unread, a point-style badge, markAction 1 and
                    // createTime set to now.
                    Bundle bundle = new Bundle();
                    bundle.putString("itemType", "103");
                    bundle.putString("itemId", "103001");
                    bundle.putString("displayName", displayName);
                    bundle.putString("bizMemo", "发现更多服务");
                    bundle.putString("icon", headUrl);
                    bundle.putLong("createTime", System.currentTimeMillis());
                    bundle.putInt("unread", 0);
                    // The url parameter is percent-encoded; decoded, it reads
                    // /www/index.html?from=alipay_friends.
                    bundle.putString("uri", "alipays://platformapi/startapp?appId=66666666&url=%2Fwww%2Findex.html%3Ffrom%3Dalipay_friends");
                    bundle.putString("redPointStyle", BadgeStyle.POINT.name());
                    bundle.putInt("markAction", 1);
                    list.add(bundle);
                    contactService.updateRecentListExternal(list);

                }


            }
        } catch (Exception e) {
            // Logs only the exception text and returns normally.
            LoggerFactory.getTraceLogger().error("SmallProgramUtil", e.toString());
        }

    }



}
