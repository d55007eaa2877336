/*
 * Single shared instance that tracks the dt parameter string for each open page. onCreate reads
 * the dtLogMonitor extra from the page's intent, refreshes both key lists from the server config,
 * and splits the parsed values into per-page blacklisted ones and globally kept whitelisted ones.
 * It then caches the merged encoded string keyed by the Activity's toString(). updateBlackData,
 * deleteBlackData and clearBlackList each recompute that cached string. onResume only moves the
 * weak current-page reference used by getCurrentDtLogMonitor.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * dt码监控
 * 描述: 选用单例实现，读取服务端配置的黑白名单，负责缓存页面对应的dt码监控及黑白名单
 */
public enum DtLogMonitor implements IBlackMonitor {
    INSTANCE;
    
    /**
     * map
     * 存储每个页面对应的dtLogMonitor，key为页面名字
     */
    private KVMap dtLogMonitors;
    
    /**
     * 全局白名单监控
     */
    private WhiteListMonitor whiteListMonitor;
    
    /**
     * 黑名单监控，存储每个页面对应的黑名单
     */
    private BlackListMonitor blackListMonitor;
    
    /**
     * 当前展示的activity
     */
    private WeakReference<Activity> currentActivityRef;
    
    /**
     * The white-list monitor looks up SchemeService in its constructor, so the first use of
     * INSTANCE runs that lookup.
     */
    DtLogMonitor() {
        blackListMonitor = new BlackListMonitor();
        whiteListMonitor = new WhiteListMonitor();
    }
    
    /**
     * 当前界面将要创建，读取并缓存页面传入的白名单。读取并缓存页面的黑名单列表
     * @param activity
     */
    public final void onCreate(Activity activity) {
        // Pages opened without intent extras are skipped entirely, including the current-page
        // reference, which onResume still sets.
        if (activity == null || activity.getIntent() == null || activity.getIntent().getExtras() == null) {
            return;
        }
        
        //添加当前Activity
        currentActivityRef = new WeakReference(activity);
        
        O2OLog.getInstance().debug("AlipayUtils", "parseDtLog activity:" + activity);
        String dtLogMonitor = activity.getIntent().getExtras().getString(BizConvertMonitorConstant.DT_LOG_MONITOR);
        O2OLog.getInstance().debug("AlipayUtils", "parseDtLog dtLogMonitor:" + dtLogMonitor);
        
        // 更新黑白名单
        String serverConfig = GlobalConfigHelper.getConfigValue("DT_LOG_MONITOR_PARAMS");
        O2OLog.getInstance().debug(DtLogMonitor.class.getSimpleName(), "RpcExecutor serverConfig:" + serverConfig);
        if (!StringUtils.isEmpty(serverConfig)) {
            // Each list is read with getString and then parsed as a JSON array; a missing
            // "blacklist" key throws before the whitelist is read, so neither list changes.
            try {
                JSONObject object = new JSONObject(serverConfig);
                blackListMonitor.setParamsConfig(object.getString("blacklist"));
                whiteListMonitor.setParamsConfig(object.getString("whitelist"));
            } catch (JSONException e) {
                O2OLog.getInstance().debug(DtLogMonitor.class.getSimpleName(), "checkDtLogConfig :" + e.toString());
            }
        }
        
        // 读取dtLogMonitor缓存到当前页面缓存的黑名单
        KVMap paramsMap = DtLogUtils.parseDtLogMonitor(dtLogMonitor);
        // Must run before the whitelist step: readBlackList removes blacklisted keys from
        // paramsMap, so they are not written to the global scheme store.
        this.blackListMonitor.readBlackList(activity, paramsMap);
        
        // 读取dtLogMonitor缓存到全局白名单
        this.whiteListMonitor.readAndCacheWhiteList(paramsMap);
        
        // 缓存当前页面dtLogMonitor
        cacheDtLogMonitor(activity);
    }
    
    /**
     * 当前界面将要销毁，清除页面黑名单并移除页面的dtLogMonitor缓存
     * @param activity
     */
    public final void onDestroy(Activity activity) {
        // clearBlackList recaches this page's string, so the entry is removed after it; the
        // reverse order would leave a fresh entry behind.
        clearBlackList(activity);
        if (dtLogMonitors != null) {
            dtLogMonitors.remove(activity.toString());
        }
    }
    
    /**
     * 当前页面展示，需要将该页面设置为当前页面
     * @param activity
     */
    public final void onResume(Activity activity) {
        currentActivityRef = new WeakReference(activity);
    }
    
    /**
     * 拼接Activity的白名单和黑名单为页面的dtLogMonitor
     * @param activity
     */
    private void cacheDtLogMonitor(Activity activity) {
        // getWhiteListData returns a new map, so adding the black entries here does not touch the
        // stored whitelist; black values win on a shared key.
        KVMap tmpMap = whiteListMonitor.getWhiteListData();
        KVMap blackMap = blackListMonitor.getBlackListData(activity);
        if (blackMap != null && !blackMap.isEmpty()) {
            tmpMap.putAll(blackMap);
        }
        // The whitelist map always carries the time key, so an entry is always stored; it can be
        // an empty string because createDtLogMonitor drops empty values.
        if (!tmpMap.isEmpty()) {
            if (dtLogMonitors == null) {
                dtLogMonitors = new KVMap();
            }
            dtLogMonitors.put(activity.toString(), DtLogUtils.createDtLogMonitor(tmpMap));
        }
        
        if (CommonUtils.isDebug) {
            O2OLog.getInstance()
                .debug("AlipayUtils", "cacheDtLogMonitor mDtLogMonitors:" + dtLogMonitors);
        }
    }
    
    /**
     * 获取白名单列表
     */
    public final List getWhiteList() {
        List list = null;
        if (whiteListMonitor != null) {
            // Returns the monitor's own list, not a copy.
            list = whiteListMonitor.getParamsList();
        }
        return list;
    }
    
    /**
     * 更新黑名单
     * @param key 当前更新的黑名单key
     * @param value 当前更新的黑名单值，为null或空字符串时不更新
     * @return 当前页面的dtLogMonitor
     */
    public final String updateBlackData(Activity activity, String key, String value) {
        // update黑名单
        this.blackListMonitor.updateBlackData(activity, key, value);
        
        // 重新缓存当前页面dtLogMonitor
        this.cacheDtLogMonitor(activity);
        
        return getDtLogMonitor(activity);
    }
    
    /**
     * 获取Activity缓存的dtLogMonitor
     * @param activity
     */
    public final String getDtLogMonitor(Activity activity) {
        String url = "";
        if (dtLogMonitors != null && activity != null) {
            // Gives null when this page has no entry, but "" when nothing is cached at all or the
            // activity is null.
            url = (String) dtLogMonitors.get(activity.toString());
        }
        return url;
    }
    
    /**
     * 获取黑名单列表
     */
    public final List getBlackList() {
        List list = null;
        if (blackListMonitor != null) {
            list = blackListMonitor.getParamsList();
        }
        return list;
    }
    
    /**
     * 删除黑名单
     * @param key
     * @return 当前页面的dtLogMonitor
     */
    public final String deleteBlackData(Activity activity, String key) {
        this.blackListMonitor.deleteBlackData(activity, key);
        
        // 重新缓存当前页面dtLogMonitor
        this.cacheDtLogMonitor(activity);
        
        return getDtLogMonitor(activity);
    }
    
    /**
     * 清空当前界面的黑名单
     * @param activity
     */
    public final String clearBlackList(Activity activity) {
        this.blackListMonitor.clearBlackList(activity);
        
        this.cacheDtLogMonitor(activity);
        return getDtLogMonitor(activity);
    }
    
    /**
     * 获取当前dt码
     */
    public final String getCurrentDtLogMonitor() {
        if (currentActivityRef != null) {
            // A collected page makes get() return null, which yields "".
            return getDtLogMonitor(currentActivityRef.get());
        }
        return "";
    }
}
