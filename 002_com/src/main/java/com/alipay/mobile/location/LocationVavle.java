/*
 * Runs as a launcher task that turns location service off when there is no previous login or its
 * user id is null or empty; otherwise it leaves the setting unchanged.
 */
package com.alipay.mobile.location;

import android.text.TextUtils;

import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class LocationVavle implements Runnable{
	
	public LocationVavle(){
	}
	
	public void run() {
	    UserInfo lastUserInfo = null;
	    
	    try {
	        // Looks up the auth service from the micro application context. If the lookup or call
	        // throws, the catch only logs it and the location setting stays as it was.
	        lastUserInfo = ((AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName())).getLastLoginedUserInfo();
	        if (lastUserInfo == null) {
	            LBSLocationManagerProxy.getInstance().setEnable(false);
	            LoggerFactory.getTraceLogger().info("LocationVavle", "lastUserInfo == null");
	            return;
	        }
	        if(TextUtils.isEmpty(lastUserInfo.getUserId())) {
	            LBSLocationManagerProxy.getInstance().setEnable(false);
	            LoggerFactory.getTraceLogger().info("LocationVavle", "lastLoginId isEmpty");
	            return;
	        }
	    } catch (Throwable e) {
	        LoggerFactory.getTraceLogger().error("LocationVavle", e);
	    }
	}

}
