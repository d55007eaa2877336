/*
 * Maps fixed biz ids to the class names registered for them; the table is filled once when the
 * class loads and is only read afterwards.
 */
package com.alipay.android.phone.businesscommon.globalsearch.app;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 各种biz的所在和名称的登记表
 *
 */
public final class BizClassRegistry {
	private static final Map<String,String> bizClassMap=new HashMap<String,String>();
	static {
		bizClassMap.put("android-phone-wallet-publicplatformcommon", "com.alipay.mobile.android.main.publichome.dbhelper.GlobalSearchBiz");
		bizClassMap.put("android-phone-wallet-messageboxstatic", "com.alipay.android.phone.messageboxstatic.biz.GlobalSearchBiz");
		bizClassMap.put("android-phone-wallet-o2o","com.alipay.android.phone.discovery.o2o");
	}
	/**
	 * Returns null for an id that is not in the table.
	 */
	public static String getBizClass(String bizId){
		return bizClassMap.get(bizId);
	}
	public static Set<String> getBizNames(){
		// A new set is built on each call, so callers may change it without altering the registry.
		Set<String> result=new HashSet<String>();
		for(String name :bizClassMap.keySet()){
			result.add(name);
		}
		return result;
	}

}
