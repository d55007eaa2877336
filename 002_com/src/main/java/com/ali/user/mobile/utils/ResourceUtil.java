/*
 * Looks up strings in the resources of a named framework bundle, returning an empty string instead
 * of throwing when a lookup fails.
 */
package com.ali.user.mobile.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ResourceUtil {

    public static String getPwdLengthString(Resources r, int originId) {
 		try {
 			String cs = r.getString(originId);
 			if(!TextUtils.isEmpty(cs)) {
 				String range = ConfigResolver.getConfig("CFG_ALIUSER_PWD_RANGE");
 				if(TextUtils.isEmpty(range)) {
 					range = r.getString(R.string.pwd_default_range);
 				}
 				// Fills the $range placeholder with the configured password range, or with the
 				// default range resource when no config is set. An empty template yields "".
 				return cs.replace("$range", range);
 			}
 		} catch (Throwable t) {
			AliUserLog.e("ResourceUtil",t);
 		}
 		return "";
    }
    
	public static String getString(int resId) {
		String ret = "";
		try {
			ret = LauncherApplicationAgent.getInstance()
					.getBundleContext()
					.getResourcesByBundle("android-phone-securitycommon-aliuser")
					.getString(resId);
		} catch (Throwable e) {
			AliUserLog.w("ResourceUtil", e);
		}
		return ret;
	}

	public static String getStringByName(String resName) {
		Resources res = LauncherApplicationAgent.getInstance()
				.getBundleContext()
				.getResourcesByBundle("android-phone-securitycommon-aliuser");
		// getIdentifier returns 0 for an unknown name; getString then fails and returns "".
		int id = res.getIdentifier(resName, "string", "com.ali.user.mobile.security.ui");
		return getString(id);
	}

}
