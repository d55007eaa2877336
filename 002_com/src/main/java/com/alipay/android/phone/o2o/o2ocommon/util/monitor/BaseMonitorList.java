/*
 * Holds the parameter keys a subclass watches, filled from a JSON array string such as
 * ["src","rid"] and replaceable later through setParamsConfig. readListData picks out the entries
 * of a parameter map whose keys are in that list. The subclasses therefore decide which dt
 * parameters they own by the list they hold, not by their code.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import com.alipay.mobile.common.utils.StringUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 名单map，黑名单、白名单构造
 */
public abstract class BaseMonitorList {
    
    /**
     * Stays null until a non-empty JSON array string parses; both subclasses here pass non-empty
     * defaults to the constructor.
     */
    protected ArrayList mParamsList;
    
    public BaseMonitorList(String defaultParams) {
        setParamsConfig(defaultParams);
    }
    
    /**
     * 获取key集合
     */
    public ArrayList getParamsList() {
        return mParamsList;
    }
    
    /**
     * 读取paramsMap中属于名单的key及其对应的值，值为null时记为空字符串
     * @return paramsMap为空时返回null
     */
    public KVMap readListData(KVMap paramsMap) {
        if (paramsMap == null || paramsMap.isEmpty()) {
            return null;
        }
        
        // Returns an empty map, not null, when the map has entries but none of its keys are
        // listed.
        KVMap tmpMap = new KVMap();
        Set<String> set = paramsMap.keySet();
        for (String key : set) {
            if (mParamsList.contains(key)) {
                String value = (String) paramsMap.get(key);
                if (value == null) {
                    value = "";
                }
                tmpMap.put(key, value);
            }
        }
        return tmpMap;
    }
    
    /**
     * 更新映射列表
     * @param key JSON数组形式的key列表
     */
    public void setParamsConfig(String key) {
        // An empty string leaves the current list unchanged.
        if (StringUtils.isEmpty(key)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(key);
            ArrayList parsedList = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                parsedList.add(array.getString(i));
            }
            if (mParamsList == null) {
                mParamsList = new ArrayList();
            } else {
                // The list is cleared only after parsing succeeds, so malformed JSON keeps the current list.
                mParamsList.clear();
            }
            mParamsList.addAll(parsedList);
            O2OLog.getInstance().debug(DtLogMonitor.class.getSimpleName(), "setParamsConfig mParamsList:" + mParamsList);
        } catch (JSONException e) {
            O2OLog.getInstance().debug(DtLogMonitor.class.getSimpleName(), "setParamsConfig :" + e.toString());
        }
    }
}
