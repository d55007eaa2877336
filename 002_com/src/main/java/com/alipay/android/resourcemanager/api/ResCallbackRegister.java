/*
 * Keeps a process-wide map from a business key to one ResCallback, and routes each posted cloud id
 * to the callback registered for that key. Registration and posting can happen on any thread
 * because the map is a ConcurrentHashMap. A post for a key with no callback is logged and
 * otherwise ignored.
 */
package com.alipay.android.resourcemanager.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResCallbackRegister {
	private static volatile ResCallbackRegister instance = null;
	/**
	 * Static and filled by the private constructor, so it exists once getInstance has run; regist
	 * also creates it if it is still unset.
	 */
	private static Map callbacks;
	
	private ResCallbackRegister(){
		callbacks = new ConcurrentHashMap();
	}
	
	public static ResCallbackRegister getInstance(){
		if(instance == null){
			synchronized(ResCallbackRegister.class){
				if(instance == null){
					instance = new ResCallbackRegister();
				}
			}
		}
		return instance;
	}
	
	public void post(String business, String cloudId){
		// A null key makes the ConcurrentHashMap lookup throw NullPointerException.
		ResCallbackRegister$ResCallback callback = callbacks != null? (ResCallbackRegister$ResCallback)callbacks.get(business) : null;
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", 
		    "ResCallbackRegisterpost business = " + business + " ,callback = " + callback);
		if(callback != null){
			callback.onReceiveCloudId(cloudId);
		}
	}
	
	public void regist(String business, ResCallbackRegister$ResCallback callback){
		if(callbacks == null){
			callbacks = new ConcurrentHashMap();
		}
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", 
                "ResCallbackRegister register business = " + business + " ,callback = " + callback);
		// A second registration for the same business replaces the first. A null business or null
		// callback makes ConcurrentHashMap throw.
		callbacks.put(business, callback);
	}
}
