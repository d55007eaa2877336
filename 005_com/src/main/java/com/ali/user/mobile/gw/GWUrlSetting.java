/*
 * Static access point that chooses one GWUrlSetter and caches it. It uses AliuserLoginContext's
 * setter if there is one, and otherwise a DefaultGWUrlSetter built on the application context.
 * setGWUrlSetter replaces the cached setter; passing null brings back that choice on the next
 * call.
 */
package com.ali.user.mobile.gw;

import com.ali.user.mobile.AliUserInit;
import com.ali.user.mobile.context.AliuserLoginContext;

public class GWUrlSetting {
	private static GWUrlSetter gwUrlSetter;
	
	public static String getAliUserGw(){
		return getGwUrlSetter().getAliUserGw();
	}	
	
	public static GWUrlSetter getGwUrlSetter() {
		// Once a setter is cached, later changes in AliuserLoginContext are not picked up.
		if (gwUrlSetter == null) {
			if (AliuserLoginContext.getGwUrlSetter() != null) {
				gwUrlSetter = AliuserLoginContext.getGwUrlSetter();
			} else {
				gwUrlSetter = new DefaultGWUrlSetter(
						AliUserInit.getApplicationContext());
			}
		}

		return gwUrlSetter;
	}

	public static String getMobileGW(){
		return getGwUrlSetter().getMobileGW();
	}

	public static void setGWUrlSetter(GWUrlSetter gwUrlSetter) {
		GWUrlSetting.gwUrlSetter = gwUrlSetter;
	}

}
