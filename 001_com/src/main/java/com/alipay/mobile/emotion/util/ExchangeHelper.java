/*
 * Keeps a per-user set of package ids marked as exchanged. The set is loaded once from
 * StorageHelper's "exchange_list" JSON when the singleton is built, and each add rewrites it there
 * in full.
 */
package com.alipay.mobile.emotion.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashSet;
import java.util.Set;

public class ExchangeHelper {

    private Set<String> packageIds;
    private static ExchangeHelper instence;
    private ExchangeHelper(){
        this.init();
    }
	
    /**
     * Dropping the instance makes the next getInstence rebuild it and reread storage, which
     * StorageHelper keys by the current user id.
     */
    public static void destroy(){
    	instence = null;
    }
    public static final ExchangeHelper getInstence(){
    	if(instence == null){
    		instence = new ExchangeHelper();
    	}
    	return instence;
    }
    private void init() {
        try {
            if (packageIds == null) {
            	String str = StorageHelper.getString("exchange_list");
            	packageIds = JSON.parseObject(str, HashSet.class);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(ExchangeHelper.class.getSimpleName(),e); 
        }
        // Missing data or a parse failure leaves an empty set, so add and isExchanged never see
        // null.
        if (packageIds == null) {
            packageIds = new HashSet<String>();
        }
    }

    public void add(String packageId){
        packageIds.add(packageId);
        StorageHelper.setString("exchange_list",JSONObject.toJSONString(packageIds));
    }

    public boolean isExchanged(String packageId){
        return packageIds.contains(packageId);
    }

}
