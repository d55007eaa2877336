/*
 * Answers small-program checks against two fixed sets, filled in static initializers, and against
 * a remote config switch, and builds the start URL for an app. ConfigService is looked up when the
 * class loads and looked up again on demand if that first lookup gave null.
 */
package com.alipay.mobile.appstoreapp.util;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashSet;
import java.util.Set;

public class SmallProUtil {
    public static Set nonPublicStatuses = new HashSet();
    public static Set whitelistAppIds = new HashSet();
    /**
     * isDebugCloseSwitchOn repeats this lookup when the value is null.
     */
    private static ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());

    static {
        nonPublicStatuses.add("DEBUG");
        nonPublicStatuses.add("TRIAL");
        nonPublicStatuses.add("REVIEW");
    }

    static {
        whitelistAppIds.add("10000007");
        whitelistAppIds.add("20000056");
        whitelistAppIds.add("20000123");
        whitelistAppIds.add("20000021");
    }

    /**
     * This is an exact, case-sensitive match against the four IDs, and null returns false.
     */
    public static boolean isWhitelisted(String appId){
        return (whitelistAppIds.contains(appId));
    }

    public static boolean isNonPublicStatus(String status){
        // A null or empty status is rejected first, and the match is case-sensitive, so "debug"
        // returns false.
        return (!TextUtils.isEmpty(status) && nonPublicStatuses.contains(status));
    }

    public static String buildStartUrl(String appId, String nbsn, String nbsv){

        String url = null;

        // An empty nbsn selects the online start mode and ignores nbsv; otherwise nbsn and nbsv
        // are both appended as debug parameters. All values are concatenated as given, without
        // encoding.
        if(TextUtils.isEmpty(nbsn) ){
            // 如果非调试版
            url = "alipays://platformapi/startapp?appId=" + appId + "&ac_start_mode=online";
        }else {
            url = "alipays://platformapi/startapp?appId=" + appId +"&nbtoken=appcenter&nbsource=debug&nbsn=" + nbsn + "&nbsv=" + nbsv;
        }
        return url;
    }

    public static boolean isDebugCloseSwitchOn(){
        if(configService == null){
            configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(ConfigService.class.getName());
        }
        // Any exception from the lookup, including one caused by configService still being null,
        // is logged and treated as switch off.
        try{
            String switchString = configService.getConfig("smallprogram_debug_close_switch");
            LoggerFactory.getTraceLogger().info("SmallProUtil", "switchString:" + switchString);
            // Only the exact string true turns the switch on; null, True or any other value gives
            // false.
            if(TextUtils.equals(switchString, "true")){
               return true;
            }
        }catch(Exception ex){
            LoggerFactory.getTraceLogger().error("SmallProUtil", ex.toString());
        }

        return false;
    }

    public static boolean isValidAppInfo(String nbsn, String nbsv, String scheme, String extra, String appId){
        // All five values must be non-empty and nbsv must be a non-public status: nbsv REVIEW
        // passes, RELEASE fails.
        return (!TextUtils.isEmpty(nbsn) && !TextUtils.isEmpty(nbsv) && !TextUtils.isEmpty(scheme)
                && !TextUtils.isEmpty(extra) && !TextUtils.isEmpty(appId) && nonPublicStatuses.contains(nbsv));
    }
}
