/*
 * Decides whether an external scheme launch should be logged, and logs it off the calling thread.
 * externSchemaSpm hands the work to an urgent executor, whose task calls checkNeedSpm. When that
 * returns true, the task records a click behaviour carrying the full URI and writes a trace line.
 * checkNeedSpm skips URIs with no app id and app ids on a comma-separated whitelist from
 * ConfigService, falling back to a built-in one-entry set when that config is empty.
 */
package com.alipay.mobile.commonbiz.biz;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.quinox.splash.LaunchUtil;

import java.util.HashSet;
import java.util.Set;

public class SecurityTools {
    private static final String SECURITY_WHITE_APPID_LIST = "SECURITY_WHITE_APPID_LIST";
    static String TAG = "SecurityTools";
    public final static String BEHAVIOUR = "WalletFrame";
    /**
     * Fallback whitelist, used only when the config value is empty; it is filled once in the
     * static block.
     */
    private static Set localWhiteAppIdSet = new HashSet();
    static{
        localWhiteAppIdSet.add("20000125");
    }

    public static boolean checkNeedSpm(Uri uri){
        boolean bool = true;
        String appId = LaunchUtil.getAppId(uri);
        if(TextUtils.isEmpty(appId))
            bool = false;

        else {
            // The config is read on every call rather than cached.
            String value = ((ConfigService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName()))
                      .getConfig(SECURITY_WHITE_APPID_LIST);

            Set set = new HashSet();
            if(!TextUtils.isEmpty(value)) {
                // Blank entries between commas are dropped, so "A,,B" yields the set {A, B}.
                String[] arr = value.split(",");
                for (String s : arr) {
                    if (!TextUtils.isEmpty(s)) {
                        set.add(s);
                    }
                }
            }
            else{
                // A non-empty config replaces the built-in entry entirely instead of merging with
                // it.
                set = localWhiteAppIdSet;
            }

            if(set.contains(appId)) {
                bool = false;
            }
        }
        return bool;
    }

    /**
     * Returns at once; failures while scheduling or inside the task are logged as trace errors,
     * never thrown to the caller.
     */
    public static void externSchemaSpm(final Uri uri){
        try{
            ((TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
                public void run() {
                        try {
                            if (SecurityTools.checkNeedSpm(uri)) {
                                Behavor behavor = new Behavor();
                                behavor.setBehaviourPro("WalletFrame");
                                behavor.setSeedID("a248.b6016.c13218.d24330");
                                behavor.addExtParam("schema", uri.toString());
                                LoggerFactory.getBehavorLogger().click(behavor);
                                LoggerFactory.getTraceLogger().info(TAG, "externSchemaSpm uri: " + uri.toString());
                            }
                        } catch (Exception ex) {
                            LoggerFactory.getTraceLogger().error(TAG, "externSchemaSpm executor.execute: " + ex.getMessage());
                        }
                }
            });

        }catch (Exception ex) {
            LoggerFactory.getTraceLogger().error(TAG, "externSchemaSpm error: " + ex.getMessage());
        }
    }
}
