/*
 * Keeps a list of allowed parameter names, parsed from a JSON array string, and filters key-value
 * maps down to those names. Subclasses pass their default JSON array to the constructor, and
 * setParamsConfig can later replace the list with a config-supplied array. readListData copies
 * only the listed keys and turns null values into empty strings.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseMonitorList {
    protected ArrayList<String> mParamsList;
    
    public BaseMonitorList(String key) {
        setParamsConfig(key);
        // class verifier reference, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public ArrayList<String> getParamsList() {
        return this.mParamsList;
    }
    
    /**
     * Returns null for null or empty input, otherwise a new map that may be empty; the input map
     * is left unchanged. It relies on mParamsList having been filled by a non-empty config.
     */
    public KVMap readListData(KVMap map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        KVMap tmpMap = new KVMap();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            if (this.mParamsList.contains(key)) {
                String obj = map.get(key);
                if (obj == null) {
                    obj = "";
                }
                tmpMap.put(key, obj);
            }
        }
        
        return tmpMap;
    }
    
    /**
     * An empty config returns early and keeps the current list. Otherwise the list is cleared
     * before parsing, so a string that is not a JSON array leaves the list empty rather than
     * keeping the old names. For example, the config ["src","rid"] gives the list [src, rid].
     */
    public void setParamsConfig(String config) {
        if (StringUtils.isEmpty(config)) {
            return;
        }
        try {
            if (mParamsList == null) {
                mParamsList = new ArrayList<String>();
            } else {
                mParamsList.clear();
            }
            
            JSONArray jsonArray = new JSONArray(config);
            for (int i = 0; i < jsonArray.length(); i++) {
                mParamsList.add(jsonArray.getString(i));
            }
            LogCatLog.d("DtLogMonitor", "setParamsConfig mParamsList:" +
                    mParamsList);
        } catch (JSONException e) {
            LogCatLog.d("DtLogMonitor", "setParamsConfig :" + e.toString());
        }
    }
    
}
