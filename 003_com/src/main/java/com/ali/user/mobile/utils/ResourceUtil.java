/*
 * Looks up strings in the resources of the "android-phone-securitycommon-aliuser" bundle, either
 * by id or by name, and fills a password length range into a message template. Failures are logged
 * and turned into an empty string.
 */
package com.ali.user.mobile.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.resolver.ConfigResolver;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ResourceUtil {
    public static String getString(int resourceId){
        try {
            final Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-securitycommon-aliuser");
            return resources.getString(resourceId);
        } catch (Throwable t) {
            AliUserLog.w("ResourceUtil", t);
        }
        return "";
    }

    public static String getStringByName(String resourceName)
    {
        final Resources resources = LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-securitycommon-aliuser");
        // getIdentifier returns 0 when the package has no string of that name. getString then
        // fails on id 0, logs the failure and returns "".
        int id = resources.getIdentifier(resourceName, "string", "com.ali.user.mobile.security.ui");
        return getString(id);
    }
    
    public static String getPwdLengthString(Resources resources, int resourceId) {
        String value = "";
        try {
            value = resources.getString(resourceId);
            if(TextUtils.isEmpty(value))
            {
                return "";
            }
        
            // A configured range takes priority over the default resource. For example, the
            // template "Use $range characters" with the configured value "8-20" becomes "Use 8-20
            // characters".
            String pwdRange = ConfigResolver.getConfig("CFG_ALIUSER_PWD_RANGE");
            if(TextUtils.isEmpty(pwdRange))
            {
                pwdRange = resources.getString(R.string.pwd_default_range);
            }
            value = value.replace("$range", pwdRange);
        } catch (Throwable t) {
            AliUserLog.e("ResourceUtil", t);
            return "";
        }
        return value;
    }

}
