/*
 * Keeps, for each page, the blacklisted dt entries it was opened with, keyed by the Activity's
 * toString(). readBlackList copies the listed keys out of a parsed parameter map and strips them
 * from that map. The update, delete and clear methods then edit one page's stored map, and a
 * page's map is dropped only through clearBlackList.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;

import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Set;

/**
 * 每个页面的黑名单信息，随页面生灭
 */
public class BlackListMonitor extends BaseMonitorList {
    
    /**
     * 黑名单map，存储每个页面对应的黑名单，key为页面名字
     */
    private HashMap activityBlackList;
    
    public BlackListMonitor() {
        super(BizConvertMonitorConstant.DEFAULT_BLACK_LIST);
    }
    
    /**
     * 读取and缓存黑名单列表
     * @param activity
     * @param paramsMap
     */
    public void readBlackList(Activity activity, KVMap paramsMap) {
        if (activity == null || paramsMap == null || paramsMap.isEmpty()) {
            return;
        }
        KVMap tmpMap = readListData(paramsMap);
        if (tmpMap != null && tmpMap.size() > 0) {
            if (activityBlackList == null) {
                activityBlackList = new HashMap();
            }
            // Replaces any earlier map for the same page; when no listed key matches, the earlier
            // map stays as it was.
            activityBlackList.put(activity.toString(), tmpMap);
            
            //从paramsMap中移除黑名单key
            Set<String> tmpSet = tmpMap.keySet();
            // Removing the keys from the caller's map means later steps that read the same map,
            // such as the global whitelist cache, no longer see page-only values.
            for (String key : tmpSet) {
                paramsMap.remove(key);
            }
        }
    }
    
    /**
     * 清除当前页面黑名单列表
     * @param activity
     */
    public void clearBlackList(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activityBlackList != null) {
            activityBlackList.remove(activity.toString());
        }
    }
    
    /**
     * 获取当前页面黑名单列表
     * @param activity
     */
    public KVMap getBlackListData(Activity activity) {
        if (activity == null) {
            return null;
        }
        KVMap tmpMap = null;
        if (activityBlackList != null) {
            tmpMap = (KVMap) activityBlackList.get(activity.toString());
        }
        return tmpMap;
    }
    
    /**
     * 更新当前页面黑名单中key对应的值
     * @param key
     * @return 是否已更新
     */
    public boolean updateBlackData(Activity activity, String key, String value) {
        boolean isupdate = false;
        // Needs a map created by an earlier readBlackList for some page, a listed key and a
        // non-empty value; e.g. key "src" with value "a" on a page without a map gets a new map
        // {src=a}.
        if (activity == null || activityBlackList == null || StringUtils.isEmpty(key) || StringUtils
            .isEmpty(value)) {
            return isupdate;
        }
        if (mParamsList.contains(key)) {
            // The result is true whenever the key is listed, whether or not the stored value
            // actually changes.
            isupdate = true;
        } else {
            return isupdate; //key当前不是暗号黑名单映射
        }
        
        KVMap tmpMap = (KVMap) activityBlackList.get(activity.toString());
        if (tmpMap == null) {
            tmpMap = new KVMap();
        }
        if (value == null) {
            value = "";
        }
        tmpMap.put(key, value);
        activityBlackList.put(activity.toString(), tmpMap);
        return isupdate;
    }
    
    /**
     * 删除当前页面黑名单中的key
     * @param activity
     * @return 是否已删除
     */
    public boolean deleteBlackData(Activity activity, String key) {
        boolean isupdate = false;
        if (activity == null || activityBlackList == null || StringUtils.isEmpty(key)) {
            return isupdate;
        }
        // True only when the key is listed and the page already has a map, even if that map did
        // not hold the key; an emptied map stays stored.
        if (mParamsList.contains(key)) {
            isupdate = true;
        } else {
            return isupdate; //key当前不是暗号黑名单映射
        }
        KVMap tmpMap = (KVMap) activityBlackList.get(activity.toString());
        if (tmpMap != null) {
            tmpMap.remove(key);
            activityBlackList.put(activity.toString(), tmpMap);
        } else {
            isupdate = false;
        }
        return isupdate;
    }
}
