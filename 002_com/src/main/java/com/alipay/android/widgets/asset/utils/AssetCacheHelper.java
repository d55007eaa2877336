/*
 * Process-wide singleton that keeps per-user wealth-home state: home and analysis results in
 * SecurityCacheService, an amount-hidden flag in SharedPreferences with an in-memory map in front
 * of it, insurance guide counts, and a device check driven by remote config. Framework services
 * are looked up once in the private constructor, so getInstance needs the MicroApplicationContext
 * to be ready. Changing the hidden flag writes preferences, updates the map, and then queues a
 * CardHideConfigTask on the pooled executor to push the same flag to card widgets. The hardware
 * check result is kept after the first call that fills hardWareConfig.
 */
package com.alipay.android.widgets.asset.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Build.VERSION;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.widgets.asset.model.HardWareModel;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class AssetCacheHelper {
    /**
     * Created and read only under the class monitor in getInstance.
     */
    private static AssetCacheHelper instance;
    public SharedPreferences preferences;
    public Map homeInfoCache;
    public Map moduleCache;
    public Map exposureCache;
    public SecurityCacheService securityCache;
    public ConfigService configService;
    /**
     * Looked up lazily in syncCardHideConfig and read by CardHideConfigTask. It stays null until a
     * lookup succeeds.
     */
    CardWidgetService cardWidgetService;
    /**
     * Empty means the hardware check has not run yet. Once it is set, isHardWareClosed returns the
     * stored hardWareClosed without parsing again.
     */
    private String hardWareConfig;
    private boolean hardWareClosed = false;
    private TaskScheduleService taskScheduleService;
    /**
     * Normal-priority pool from TaskScheduleService, used to run CardHideConfigTask off the
     * caller's thread.
     */
    private final ThreadPoolExecutor executor;
    /**
     * userId to Boolean cache in front of the "amount_hide_" preference keys. Plain HashMap with
     * no locking in this class.
     */
    private Map amountHideMap = new HashMap();

    private AssetCacheHelper() {
        homeInfoCache = new HashMap();
        moduleCache = new HashMap();
        exposureCache = new HashMap();
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        securityCache = (SecurityCacheService) microApplicationContext.findServiceByInterface(SecurityCacheService.class.getName());
        taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        executor = taskScheduleService.acquireExecutor(ScheduleType.NORMAL);

        preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("wealthhome_preference", Context.MODE_PRIVATE);
        configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
    }

    /**
     * Lazily creates the singleton under the class monitor, so concurrent first calls share one
     * instance.
     */
    public static AssetCacheHelper getInstance() {
        synchronized (AssetCacheHelper.class) {
            if (instance == null) {
                instance = new AssetCacheHelper();
            }
            return instance;
        }
    }

    public static String getLogTag() {
        return AssetCacheHelper.class.getName();
    }

    /**
     * Reads the hide flag kept in the secure cache for the user. A missing value or any exception
     * yields false, meaning amounts are shown.
     */
    private boolean readHideAmountCache(String userId) {
        try {
            Boolean isHide = securityCache.get(userId, "_wealthWidgetHomeData_hide_amount", new BooleanTypeRef(this));
            if (isHide != null) {
                return isHide.booleanValue();
            }
        } catch (Exception e) {
            AssetLogger.logException(getLogTag(), e);
        }
        return false;
    }

    /**
     * True only when the stored string equals "true", ignoring case. A missing value or any other
     * text gives false.
     */
    public static boolean isFundHideCacheEnabled() {
        return "true".equalsIgnoreCase(UserCacheUtil.getSharedPrefString("20000032_fund_hide_cache_key"));
    }

    /**
     * The cache key embeds the userId on top of the userId scope. Returns null when nothing is
     * stored or the read throws.
     */
    public final WealthHomeDynamicV99ResultPB loadWealthHomeResult(String userId) {
        WealthHomeDynamicV99ResultPB homeResult = null;
        try {
            homeResult = securityCache.get(userId, "_wealthWidgetHomeData_9_0" + userId, new WealthHomeResultTypeRef(this));
            try {
                AssetLogger.logDebug("WealthHome", "获取缓存，wealthHomeResult=" + homeResult);
            } catch (Exception e) {
                AssetLogger.logException(getLogTag(), e);
            }
        } catch (Exception e2) {
            AssetLogger.logException(getLogTag(), e2);
        }
        return homeResult;
    }

    /**
     * The map is updated right after apply, so isAmountHidden sees the new value at once even
     * before the write is flushed. Card widgets are updated asynchronously afterwards.
     */
    public final void setAmountHidden(String userId, boolean isHiden) {
        preferences.edit().putBoolean("amount_hide_" + userId, isHiden).apply();
        amountHideMap.put(userId, isHiden);
        syncCardHideConfig(isHiden);
    }

    /**
     * Retries the CardWidgetService lookup on every call while it is null. If it or configService
     * is still null, the card update is skipped without notice.
     */
    public final void syncCardHideConfig(boolean isHiden) {
        if (cardWidgetService == null) {
            try {
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                Class serviceClass = CardWidgetService.class;
                cardWidgetService = (CardWidgetService) context.findServiceByInterface(serviceClass.getName());
            } catch (Exception e) {
                AssetLogger.logWarn("WealthHome", "cardWidgetService init error : " + e);
            }
        }
        if (cardWidgetService != null && configService != null) {
            executor.execute(new CardHideConfigTask(this, isHiden));
        }
    }

    /**
     * Looks in three places: the in-memory map, then preferences, then the secure cache. Example:
     * on the first call for user u with no preference key, containsCurrentUser is false. If
     * readHideAmountCache returns true, setAmountHidden writes amount_hide_u=true, fills the map
     * and syncs the cards, and true is returned. Later calls hit the map only.
     */
    public final boolean isAmountHidden(String userId) {
        boolean containsCurrentUser = true;
        if (!amountHideMap.containsKey(userId)) {
            if (preferences.contains("amount_hide_" + userId)) {
                amountHideMap.put(userId, Boolean.valueOf(preferences.getBoolean("amount_hide_" + userId, false)));
            } else {
                containsCurrentUser = false;
            }
        }
        if (!containsCurrentUser) {
            // Seeding through setAmountHidden also persists the flag, so this fallback runs again
            // only if the preference key is missing.
            setAmountHidden(userId, readHideAmountCache(userId));
        }
        Boolean hideResult = (Boolean) amountHideMap.get(userId);
        return hideResult == null ? false : hideResult.booleanValue();
    }

    public final boolean isHardWareClosed() {
        if (TextUtils.isEmpty(hardWareConfig)) {
            String value;
            value = configService.getConfig("WEALTHHOME_HARDWARE_CLOSE_CONFIG_10_1_10");
            String json;
            if (TextUtils.isEmpty(value)) {
                json = "[{\"device\":\"oppo\",\"maxVersion\":23},{\"device\":\"vivo\",\"maxVersion\":0},{\"device\":\"Redmi\",\"maxVersion\":0},{\"device\":\"Lenovo K920\",\"maxVersion\":0}]";
            } else {
                json = value;
            }
            hardWareConfig = json;
            String model = Build.MODEL;
            // Below API 21, or with an empty model, matching is skipped and the cached answer is
            // false.
            if (VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (!TextUtils.isEmpty(model)) {
                    AssetLogger.logInfo("BaseWealthWidgetView", "hardWareValue:" + hardWareConfig + " value:" + value + " Build.MODEL:" + model);
                    try {
                        String content = hardWareConfig;
                        Class entityClass = HardWareModel.class;
                        // A parse failure lands in the catch, which sends a monitor report and
                        // leaves the answer false.
                        List entityList = JSON.parseArray(content, entityClass);
                        if (entityList == null || entityList.size() == 0) {
                            AssetLogger.logInfo("BaseWealthWidgetView", "Size 0, return isHardWareClosed : false");
                            hardWareClosed = false;
                            return hardWareClosed;
                        }
                        // Each entry matches by case-insensitive substring of the model. The first
                        // match decides, and later entries are not checked.
                        String modelLow = model.toLowerCase();
                        Iterator it = entityList.iterator();
                        while (it.hasNext()) {
                            HardWareModel entryData = (HardWareModel) it.next();
                            if (entryData != null && !TextUtils.isEmpty(entryData.device) && modelLow.contains(entryData.device.toLowerCase())) {
                                // maxVersion 0 means closed on every SDK; otherwise the device is
                                // closed only while SDK_INT is below maxVersion. Example with the
                                // default config: model "OPPO R9s" on SDK 25 gives 25 >= 23, so
                                // false; on SDK 22 it gives true.
                                if (entryData.maxVersion != 0 && VERSION.SDK_INT >= entryData.maxVersion) {
                                    hardWareClosed = false;
                                    AssetLogger.logInfo("BaseWealthWidgetView", "maxVersion OUT, return isHardWareClosed : " + hardWareClosed);
                                    return hardWareClosed;
                                }
                                hardWareClosed = true;
                                AssetLogger.logInfo("BaseWealthWidgetView", "maxVersion IN, return isHardWareClosed : " + hardWareClosed);
                                return hardWareClosed;
                            }
                        }
                        AssetLogger.logInfo("BaseWealthWidgetView", "not match device, return isHardWareClosed : false");
                        hardWareClosed = false;
                        return hardWareClosed;
                    } catch (Exception e) {
                        AssetLogger.reportMonitor("BIZ_WEALTHHOME", "WEALTHHOME_HARDWARE_CLOSE_CONFIG_10_1_10");
                        AssetLogger.logError("AssetCacheHelper", "exception :" + e);
                    }
                }
            }
            // Reached after the catch, below Lollipop, or with an empty model. The false is kept
            // because hardWareConfig is already set.
            hardWareClosed = false;
            return hardWareClosed;
        }
        return hardWareClosed;
    }

    /**
     * The wealth analysis result last saved for the user, or null when nothing is stored or the
     * read throws.
     */
    public final WealthAnalysisResult getAnalysisResult(String userId) {
        try {
            return securityCache.get(userId, "_wealthAnalysisData_" + userId, WealthAnalysisResult.class);
        } catch (Exception e) {
            AssetLogger.logException(getLogTag(), e);
        }
        return null;
    }

    /**
     * Failures are logged and swallowed. getAnalysisResult reads the same key.
     */
    public final void saveAnalysisResult(String userId, WealthAnalysisResult result) {
        try {
            securityCache.set(userId, "_wealthAnalysisData_" + userId, result);
        } catch (Exception e) {
            AssetLogger.logException(getLogTag(), e);
        }
    }

    /**
     * The showGuide value of the insurance guide last shown to the user; 0 when it never was.
     */
    public final int getGuideShowCount(String userId) {
        return preferences.getInt("insurance_guide_show_" + userId, 0);
    }

    /**
     * apply writes asynchronously. getGuideShowCount reads the same key.
     */
    public final void saveGuideShowCount(String userId, int showGuide) {
        preferences.edit().putInt("insurance_guide_show_" + userId, showGuide).apply();
    }
}
