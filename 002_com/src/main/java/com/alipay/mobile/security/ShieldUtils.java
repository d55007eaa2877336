/*
 * Sets up the mssdk security SDK. It gathers a ttid, the current user's id from AuthService and
 * fixed index, environment, debug and protection values into one config map, then hands the map to
 * SecurityManager.init. The map also carries an IMtopGetter that gives the SDK an Mtop instance
 * for the launcher's application context. MssSdkLoginReceiver calls setProvider when its broadcast
 * arrives.
 */
package com.alipay.mobile.security;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.android.phone.mobilesdk.mtop.MtopService;

import com.ali.money.shield.mssdk.api.IMtopGetter;
import com.ali.money.shield.mssdk.api.SecurityManager;

import mtopsdk.mtop.intf.Mtop;

import java.util.HashMap;
import java.util.Map;

public class ShieldUtils {
	
	private static final String TAG = "mssdk";
    
    /**
     * Builds the config map and initialises the security SDK. Any Throwable ends setup and is logged,
     * so "mssdk init ok" is logged only when init returns normally.
     */
    public static void setProvider() {
    	LoggerFactory.getTraceLogger().info(TAG, "setProvider");
        try {
        	// The ttid is built by the SDK from the application context and passed on unchanged
        	// under the "ttid" key.
        	String ttid = SecurityManager.buildTtid(LauncherApplicationAgent.getInstance().getApplicationContext());
        	
            final MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            AuthService         authService  = (AuthService) microApplicationContext.getExtServiceByInterface(AuthService.class.getName());
            UserInfo            userInfo     = authService.getUserInfo();
            // userId stays the empty string when getUserInfo returns null, so init still runs
            // without a user id.
            String userId = "";
            if (userInfo == null) {
            	LoggerFactory.getTraceLogger().info(TAG, "userInfo is null");
            }else{
            	userId = userInfo.getUserId();
            }
            
            Map<String, Object> mMssConfig = new HashMap<String, Object>();
            mMssConfig.put("userId", userId);
            mMssConfig.put("dailyIndex", 2);
            mMssConfig.put("onlineIndex", 0);
            mMssConfig.put("ttid", ttid);
            mMssConfig.put("envMode", 0 );
            // Each call returns the Mtop instance for the launcher's application context.
            mMssConfig.put("mtopGetter", new IMtopGetter() {
				
				@Override
				public Mtop getMtop() {
					MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
					context.findServiceByInterface(MtopService.class.getName());
					return Mtop.instance(LauncherApplicationAgent.getInstance().getApplicationContext());
				}
			});
            
            mMssConfig.put("debugLog", true);
            mMssConfig.put("protectLevel", 0xFFFF);
            SecurityManager securityManager = SecurityManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
            // init takes the whole map at once, so every entry must be put before this call.
            securityManager.init(mMssConfig);
            LoggerFactory.getTraceLogger().info(TAG, "mssdk init ok");
        }
        catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
    
}
