/*
 * Reads search tuning values from the platform ConfigService and keeps them in static fields
 * behind the getters. loadConfig must run before the getters reflect remote values. Until then
 * they return the field initializers, so voice assistant and time sort read true and both counts
 * read 0. Each call re-reads every key and overwrites the fields, except that delayTime and
 * showVoiceAssistant keep their previous values when their key is empty. When no service is found,
 * only delayEnabled is recomputed. getConfig exposes the same service for arbitrary keys and is
 * used by SearchTextCache.
 */
package com.alipay.android.phone.globalsearch.category;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Use Get config enable
 */
public final class SearchConfig {

    //---------------------------------------------------------
    // Vars...
    //---------------------------------------------------------

    /**
     * is use Suggest.
     */
    private static boolean useSuggest;
    /**
     * suggest single count.
     */
    private static int suggestSingleCount;
    /**
     * Is delay enabled.
     */
    private static boolean delayEnabled;
    /**
     * delay time.
     */
    private static long delayTime;
    /**
     * Is show voice assistant.
     */
    private static boolean showVoiceAssistant = true;
    /**
     * suggest count.
     */
    private static int suggestCount;
    /**
     * is friend text enable.
     */
    private static boolean friendTextEnabled;
    /**
     * hot weight.
     */
    private static float hotWeight = 0;
    /**
     * use time sort.
     */
    private static boolean useTimeSort = true;

    /**
     * Get config.
     *
     * @param key
     * @return String
     */
    public static String getConfig(String key) {
        // Returns null when the lookup yields no ConfigService, so callers must handle null as
        // well as a missing key.
        ConfigService configService = getConfigService();//获取配置服务对象
        if (configService != null) {
            return configService.getConfig(key);//通过入参的key值获取对应实际配置项值
        } else {
            return null;
        }
    }

    /**
     * get config.
     */
    public static void loadConfig() {
        ConfigService configService = getConfigService();//获取配置服务对象
        if (configService != null) {
            String value = configService
                    .getConfig("SEARCH_DELAY_TIME_ANDROID");//获取指定key值的配置项的值
            if (!TextUtils.isEmpty(value)) {
                try {
                    // A numeric value such as "150" sets 150; a value such as "abc" falls back to
                    // 200.
                    delayTime = Long.valueOf(value);
                } catch (NumberFormatException e) {
                    delayTime = 200;
                    LogCatLog.printStackTraceAndMore(e);
                }
            }

            //====== 获取在线参数 : 是否使用自动填充应用
            value = configService
                    .getConfig("SEARCH_USE_SUGGEST");//获取指定key值的配置项的值
            // Only "true" or "yes", in any case, enable it; null or any other value disables it.
            useSuggest = "true".equalsIgnoreCase(value)
                    || "yes".equalsIgnoreCase(value);

            //====== 获取在线参数 : 单栏个数 (默认7个)
            value = configService.getConfig("SEARCH_SUGGEST_SINGLE_COUNT");
            try {
                // A null or non-numeric value throws, which gives the default of 7 per column.
                suggestSingleCount = Integer.valueOf(value);
            } catch (Throwable throwable) {
                suggestSingleCount = 7;
            }

            //====== 获取在线参数 : 自动填充应用个数 (默认不限制)
            value = configService.getConfig("SEARCH_SUGGEST_COUNT");
            try {
                // Integer.valueOf(null) throws NumberFormatException, so an absent key also lands
                // in the catch and yields -1.
                suggestCount = Integer.valueOf(value);
            } catch (Throwable throwable) {
                suggestCount = -1;
            }

            //====== 获取在线参数 : 是否显示语音助手入口
            value = configService.getConfig("SEARCH_SHOW_VOICE_ASSISTANT");
            if (!TextUtils.isEmpty(value)) {
                // Only an explicit "false" or "no" hides the entry; an empty value leaves the
                // earlier setting in place.
                showVoiceAssistant = !("false".equalsIgnoreCase(value) || "no".equalsIgnoreCase(value));
                LogCatLog.d("speech", "config : " + value + " , isshow : " + showVoiceAssistant);
            }

            //====== 获取在线参数 : 是否使用显示好友备注
            friendTextEnabled = !TextUtils.equals("no", configService.getConfig("global_search_friend_text"));

            //====== 获取在线参数 : 热点权重
            value = configService.getConfig("SEARCH_HOT_WEIGHT_ARG");
            try {
                // Float.valueOf rejects null with an exception, so an absent key resets the weight
                // to 0.
                hotWeight = Float.valueOf(value);
            } catch (Exception e) {
                hotWeight = 0;
            }

            //====== 获取在线参数 : 是否使用时间排序
            value = configService.getConfig("SEARCH_USE_TIME_SORT");
            try {
                // Null, or any value other than "false" or "no", keeps time sorting on.
                useTimeSort = !("false".equalsIgnoreCase(value) || "no".equalsIgnoreCase(value));
            } catch (Exception e) {
                useTimeSort = true;
            }

        }
        // Derived after the block, so it is set even without a config service, using whatever
        // delayTime already holds; for example 0 disables the delay and 200 enables it.
        delayEnabled = delayTime > 0;
    }

    public static boolean isUseSuggest() {
        return useSuggest;
    }
    
    public static boolean isShowVoiceAssistant() {
        return showVoiceAssistant;
    }

    public static int getSuggestSingleCount() {
        return suggestSingleCount;
    }

    public static boolean isDelayEnabled() {
        return delayEnabled;
    }

    public static long getDelayTime() {
        return delayTime;
    }

    public static int getSuggestCount() {
        return suggestCount;
    }

    public static float getHotWeight() {
        return hotWeight;
    }

    public static boolean isUseTimeSort() {
        return useTimeSort;
    }
    
    private static ConfigService getConfigService() {
        // Looks the service up by interface name in the application's micro-application context on
        // every call; the result is not cached.
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        return configService;
    }

}
