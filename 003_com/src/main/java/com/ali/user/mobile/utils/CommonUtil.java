/*
 * Tells whether a launch Bundle asks for SMS login, which means its "style" string equals "sms"; a
 * null Bundle gives false.
 */
package com.ali.user.mobile.utils;

import android.os.Bundle;

public class CommonUtil {
    
    public static boolean isShemeToSmsLogin(Bundle bundle){
        boolean loginBySchem = false;
        if(bundle != null && "sms".equals(bundle.getString("style"))){
            loginBySchem = true;
        }
        return loginBySchem;
    }


}
