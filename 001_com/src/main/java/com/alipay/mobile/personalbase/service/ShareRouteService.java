/*
 * Abstract share router: share takes a CHANNEL_TYPE with a model list and a Bundle, and
 * IShareChannel has the same call without the channel. Each CHANNEL_TYPE constant carries an int
 * code that valueOf(int) maps back to the constant.
 */
package com.alipay.mobile.personalbase.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;

/**
 * 分享路由服务。
 *
 */
public abstract class ShareRouteService extends ExternalService {
 
	public abstract void share( CHANNEL_TYPE channelType, ArrayList<Object> modelList, Bundle params);

    @Override
    public void onCreate(Bundle arg0) {
        SocialLogger.info("pb", "ShareRouteService onCreate");
    }

    @Override
    public void onDestroy(Bundle arg0) {
        SocialLogger.info("pb", "ShareRouteService onDestroy");
    }

    
    
    public enum CHANNEL_TYPE {
    	
    	SOCIAL_FEEDS(1),
    	
    	CIRCLE_FEEDS(2),
    	
    	SOCIAL_CHAT(4);
    	
    	/**
    	 * The 0 default is always replaced by the constructor.
    	 */
    	private int value= 0;        
    	
    	private CHANNEL_TYPE(int value) {
    		this.value = value;
    	}
    	
    	/**
    	 * Overloads the built-in valueOf(String); any code other than 1, 2 or 4, such as 3, yields
    	 * null, so callers must check the result.
    	 */
    	public static CHANNEL_TYPE valueOf(int value) {    
        	switch (value) {    
        	case 1:    
        		return SOCIAL_FEEDS;    
        	case 2:    
        		return CIRCLE_FEEDS;    
        	case 4:    
        		return SOCIAL_CHAT;    
        	default:    
        		return null;    
        	}    
       } 
        
    	
        public final int getValue() {    
            return value;    
        }
    }
    public interface IShareChannel {
   	 public void share( ArrayList<Object> modelList, Bundle params);
    }
   
}
