/*
 * Looks up framework services from the micro application context: the RPC proxy for the
 * face-to-face pay service, the OTP manager, the auth service for the last logged-in user, and the
 * device service for certification info. Both RPC getters build the proxy the same way and set its
 * logger level to 1. The encrypted variant also reads the OSP_INITRPC_NEED_CRYPT config switch and
 * turns on encryption when it is "true". The user and device getters catch exceptions and return
 * null, while the RPC and OtpManager getters let failures propagate to the caller.
 */
package com.alipay.mobile.security.otp.service.utils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobile.security.otp.OtpManager;

/**
 * 依赖的服务总管类
 */
public class OtpServiceHelper {
    public static com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService getFace2FacePayRpcService() {
        com.alipay.mobile.framework.service.common.RpcService rpcService = (com.alipay.mobile.framework.service.common.RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(com.alipay.mobile.framework.service.common.RpcService.class.getName());
        com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService service = 
        		rpcService.getRpcProxy(com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService.class);
        com.alipay.mobile.common.rpc.RpcInvokeContext rpcInvokeContext = rpcService.getRpcInvokeContext(service);
        // The level is set on the invoke context obtained for this proxy, so it applies to calls
        // made through the returned service.
        rpcInvokeContext.setRpcLoggerLevel(1);
        return service;
    }
    
    public static com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService getEncryptFace2FacePayRpcService() {
        final String TAG = "OtpServiceHelper";
        com.alipay.mobile.framework.service.common.RpcService rpcService = (com.alipay.mobile.framework.service.common.RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(com.alipay.mobile.framework.service.common.RpcService.class.getName());
        com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService service = 
        		rpcService.getRpcProxy(com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService.class);
        com.alipay.mobile.common.rpc.RpcInvokeContext rpcInvokeContext = rpcService.getRpcInvokeContext(service);
        rpcInvokeContext.setRpcLoggerLevel(1);
        
		final String OSP_INITRPC_NEED_CRYPT = "OSP_INITRPC_NEED_CRYPT";
		ConfigService configService = (ConfigService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(ConfigService.class.getName());
		String flag = configService.getConfig(OSP_INITRPC_NEED_CRYPT);
		LogUtil.info(TAG, LogUtil.KEY_BIZ_PREFIX + OSP_INITRPC_NEED_CRYPT + " = " + flag);
		// Only "true", in any letter case, turns on encryption; a null or any other value leaves
		// the context's encryption setting as it was.
		if (configService != null && "true".equalsIgnoreCase(flag)) {
			LogUtil.info(TAG, OSP_INITRPC_NEED_CRYPT + " == true , set rpc encrypt true");
			rpcInvokeContext.setEnableEncrypt(true);
		}    	
		
        return service;
    }

    public static OtpManager getOtpManager() {
        return (OtpManager) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
    }
    
    public static UserInfo getUserInfo() {
        AuthService authService;
		try {
			authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
			// If the first lookup returns null, the same lookup is tried once more before
			// returning null.
			if (authService == null) {
				authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
				if (authService == null) {
					return null;
				}
			}
			// Any exception from the lookup or the query is logged and yields null, the same
			// result as a missing service.
			return authService.getLastLoginedUserInfo();			
		} catch (Exception e) {
			LogUtil.error("OtpServiceHelper", e.getMessage(),e);
			return null;
		}
    }    
    
    /**
     * Returns null when no user info is available; otherwise whatever UserInfo.getUserId returns.
     */
    public static String getUserId() {
    	UserInfo userInfo = getUserInfo();
    	String userId = null;
    	if (userInfo != null) {
    		userId = userInfo.getUserId();
    	}
    	
    	return userId;
    }
    
    public static MspDeviceInfoBean getMspDeviceInfoBean() {
    	try {
    		DeviceService deviceService = (DeviceService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DeviceService.class.getName());
    		// A null DeviceService makes this call throw, and the catch turns that into a null
    		// return.
    		return deviceService.queryCertification();
		} catch (Exception e) {
			LogUtil.error("OtpServiceHelper", e);
			return null;
		}
    }
}
