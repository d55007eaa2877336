/*
 * Caches wealth-home data per user. The home payload and the older hide-amount flag are read from
 * the security cache service. The per-user amount-hidden flag is layered across an in-memory map,
 * SharedPreferences and that cache. One lazily created instance resolves the shared services once
 * in its constructor, and every caller shares its maps. Changing the hidden flag also pushes a
 * card title change to the card widget service on a pool thread, so even the first read of the
 * flag for a new user can trigger that push.
 */
package com.alipay.android.widgets.asset.utils;

import android.content.SharedPreferences;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 缓存辅助类
 * 处理首页数据、金额隐藏状态等缓存
 */
public final class AssetCacheHelper {
    
    
    public SecurityCacheService securityCache;
    public boolean initialized = false;
    public Map<String, Boolean> hideStates = new HashMap<String, Boolean>();
    public Map<String, String> valueCache = new HashMap<String, String>();
    private TaskScheduleService taskScheduleService;
    private final ThreadPoolExecutor executor;
    public SharedPreferences preferences;
    private Map<String, Boolean> amountHideCache = new HashMap<String, Boolean>();
    public ConfigService configService;
    CardWidgetService cardWidgetService;

    /**
     * Created on the first getInstance call; its constructor needs the application's
     * micro-application context to be available by then.
     */
    private static AssetCacheHelper instance;

    public static AssetCacheHelper getInstance() {
        AssetCacheHelper cacheHelper;
        synchronized (AssetCacheHelper.class) {
            if (instance == null) {
                instance = new AssetCacheHelper();
            }
            cacheHelper = instance;
        }
        return cacheHelper;
    }

    private AssetCacheHelper() {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        securityCache = (SecurityCacheService) microApplicationContext.findServiceByInterface(SecurityCacheService.class.getName());
        taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
        // CardConfigUpdater tasks run on this NORMAL-type executor, off the caller's thread.
        executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
        // Backs the "amount_hide_" keys used by isAmountHidden and setAmountHidden; mode 0 makes
        // the file private to the app.
        preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("wealthhome_preference", 0);
        configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
    }

    public static String getClassName() {
        return AssetCacheHelper.class.getName();
    }

    public static boolean isFundHidden() {
        return "true".equalsIgnoreCase(UserCacheUtil.getSharedPrefString("20000032_fund_hide_cache_key"));
    }

    /**
     * Looks up the home payload under "_wealthWidgetHomeData_9_0" plus the user id; any exception
     * is logged and turned into null, so callers must handle null.
     */
    public final WealthHomeDynamicV99ResultPB loadHomeData(String userId) {
        try {
            return (WealthHomeDynamicV99ResultPB) securityCache.get(userId, 
                "_wealthWidgetHomeData_9_0" + userId,
                new HomeDataTypeReference(this));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(AssetCacheHelper.getClassName(), e);
            return null;
        }
    }

    /**
     * A missing cached value counts as not hidden, and so does any exception thrown by the lookup.
     */
    private boolean loadHideAmount(String userId) {
        try {
            Boolean hideAmount = (Boolean) securityCache.get(userId, "_wealthWidgetHomeData_hide_amount", new HideAmountTypeReference(this));
            if (hideAmount == null) {
                return false;
            }
            return hideAmount.booleanValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(AssetCacheHelper.getClassName(), e);
            return false;
        }
    }

    /**
     * Writes the same flag, under the same user key, to preferences (apply writes asynchronously),
     * then to the memory map, then to the card widget config.
     */
    public final void setAmountHidden(String str, boolean z) {
        preferences.edit().putBoolean("amount_hide_" + str, z).apply();
        
        amountHideCache.put(str, z);
        
        updateCardWidgetConfig(z);
    }

    /**
     * The card widget service is looked up lazily and kept once found. If it or the config service
     * is missing, the update is silently skipped.
     */
    public final void updateCardWidgetConfig(boolean z) {
        if (cardWidgetService == null) {
            try {
                cardWidgetService = (CardWidgetService) AlipayApplication.getInstance()
                    .getMicroApplicationContext()
                    .findServiceByInterface(CardWidgetService.class.getName());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("WealthHome", "cardWidgetService init error : " + e);
            }
        }
        if (cardWidgetService == null || configService == null) {
            return;
        }
        executor.execute(new CardConfigUpdater(this, z));
    }

    /**
     * Lookup order is memory map, then preferences, then security cache. E.g. a first call for a
     * user with no stored preference: loadHideAmount gives false, setAmountHidden stores false in
     * both places and updates the cards, and later calls are answered from the map.
     */
    public final boolean isAmountHidden(String str) {
        boolean containsKey = amountHideCache.containsKey(str);
        if (!containsKey) {
            if (preferences.contains("amount_hide_" + str)) {
                containsKey = true;
                amountHideCache.put(str, preferences.getBoolean("amount_hide_" + str, false));
            }
        }
        if (!containsKey) {
            setAmountHidden(str, loadHideAmount(str));
        }
        // The map always holds the key here, because each branch above puts it before reaching
        // this line.
        return amountHideCache.get(str).booleanValue();
    }
}
