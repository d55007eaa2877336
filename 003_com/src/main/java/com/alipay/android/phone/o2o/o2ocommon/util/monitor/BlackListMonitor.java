/*
 * Keeps, for each activity, the values of the black-list parameters (by default src, rid, sid,
 * keywordtype) taken out of that activity's incoming parameter map. Entries are keyed by the
 * activity's toString(). readBlackList creates the store on first use, and until then the read,
 * update and delete methods return null or false. Updates and deletes are accepted only for keys
 * in the current parameter list.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.monitor;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Set;

public class BlackListMonitor extends BaseMonitorList {
    
    /**
     * Maps an activity's toString() to its black-list values; it stays null until readBlackList
     * first stores data.
     */
    private HashMap<String, KVMap> mBlackData;
    
    public BlackListMonitor() {
        super("[\"src\",\"rid\",\"sid\",\"keywordtype\"]");
        // class verifier reference, never executed
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    public void clearBlackList(Activity activity) {
        if (activity == null || mBlackData == null) {
            return;
        }
        mBlackData.remove(activity.toString());
    }
    
    /**
     * Returns true only when the key is listed and the activity already has an entry; removing a
     * key that the entry lacks still counts as success.
     */
    public boolean deleteBlackData(Activity activity, String key) {
        if (activity == null || mBlackData == null||StringUtils.isEmpty(key)) {
            return false;
        }
        
        if (!mParamsList.contains(key)) {
            return false;
        }
        
        KVMap map = mBlackData.get(activity.toString());
        if (map != null) {
            map.remove(key);
            mBlackData.put(activity.toString(), map);
        } else {
            return false;
        }
        return true;
    }
    
    public KVMap getBlackListData(Activity activity) {
        if (activity == null || mBlackData == null) {
            return null;
        }
        
        return mBlackData.get(activity.toString());
    }
    
    /**
     * Besides storing the black values, this removes them from the caller's map, so later
     * white-list handling sees only the remaining keys. For example, {src:a, adid:b} stores
     * {src:a} and leaves the caller with {adid:b}. When no listed key matches, the activity's
     * earlier entry stays as it was.
     */
    public void readBlackList(Activity activity, KVMap map) {
        if (activity == null || map == null || map.isEmpty()) {
            return;
        }
        
        KVMap blackData = readListData(map);
        if (blackData == null || blackData.size() <= 0) {
            return;
        }
        
        if (mBlackData == null) {
            mBlackData = new HashMap<String, KVMap>();
        }
        
        mBlackData.put(activity.toString(), blackData);
        Set<String> keys = blackData.keySet();
        for (String key : keys) {
            map.remove(key);
        }
    }
    
    /**
     * An empty value is rejected. A listed key on an activity with no entry starts a new map, but
     * only once the store exists.
     */
    public boolean updateBlackData(Activity activity, String key, String value) {
        if (activity == null || mBlackData == null || StringUtils.isEmpty(key) ) {
            return false;
        }
        if (StringUtils.isEmpty(value)) {
            return false;
        }
        
        if (!mParamsList.contains(key)) {
            return false;
        }
        
        KVMap map = mBlackData.get(activity.toString());
        if (map == null) {
            map = new KVMap();
        }
        if (value == null) {
            value = "";
        }
        
        map.put(key, value);
        mBlackData.put(activity.toString(), map);
        
        return true;
    }
    
}
