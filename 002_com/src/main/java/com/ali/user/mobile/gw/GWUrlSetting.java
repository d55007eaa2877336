/*
 * Holds one process-wide GWUrlSetter, created on first use, and forwards both gateway lookups to
 * it. A setter registered in AliuserLoginContext takes precedence over DefaultGWUrlSetter.
 * setGWUrlSetter replaces the instance directly, and passing null makes the next lookup choose
 * again.
 */
package com.ali.user.mobile.gw;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.context.AliuserLoginContext;

/**
 * 网关地址设置入口类
 *
 */
public class GWUrlSetting {
	
	private static GWUrlSetter gwUrlSetter;
	/**
	 * 得到网关地址设置实例
	 */
	public static GWUrlSetter getGwUrlSetter() {
		if (gwUrlSetter == null) {
			synchronized (GWUrlSetter.class) {
				if (gwUrlSetter == null){
					// The context's setter is checked again inside the lock, so only one thread
					// makes the choice between it and the default.
					if(AliuserLoginContext.getGwUrlSetter() != null) {
						gwUrlSetter = AliuserLoginContext.getGwUrlSetter();
					} else {
						gwUrlSetter = new DefaultGWUrlSetter(AliUserInit.getApplicationContext());
					}
			
				}
				
			}
		}
		return gwUrlSetter;
	}
	
	
	
	
	/**
	 * aliuser 云端的网关地址
	 */
	public static String getAliUserGw() {
		return getGwUrlSetter().getAliUserGw();
	}
	
	
	/**
	 * 移动服务网关
	 */
	public static String getMobileGW() {
		return getGwUrlSetter().getMobileGW();
	}
	

	/**
	 * 设置自定义网关地址设置类
	 */
	public static void setGWUrlSetter(GWUrlSetter gwUrlSetter) {
		GWUrlSetting.gwUrlSetter = gwUrlSetter;
	}
	
	
}
