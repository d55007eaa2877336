/*
 * Helpers for profile navigation and display text. They map a gender code to localized text and
 * start or finish micro applications through the framework context. They also hand URI schemes to
 * the framework scheme service. The launch helpers use the application's micro-application
 * context, and processScheme looks up the scheme service by interface name.
 */
package com.alipay.android.phone.wallet.profileapp.support;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 封装页面跳转逻辑
 *
 */
public final class ProfileNavigator {

    public static String getGenderText(Context pContext,String pGender) {
        String result;
        // The comparison is exact and case-sensitive. Only "m" and "f" get specific text, and null
        // or any other value maps to the unknown gender text.
        if(TextUtils.equals("m",pGender)){
            result = pContext.getResources().getString(ResString.profile_gender_m);
        }else if(TextUtils.equals("f",pGender)){
            result = pContext.getResources().getString(ResString.profile_gender_f);
        }else {
            result = pContext.getResources().getString(ResString.profile_gender_unknown);
        }
        return result;
    }
    
    public static void launchAndFinishApp(){
        try{
            Bundle bundle = new Bundle();
            bundle.putString("actionType", "20000217");
            // The target app is started before the current one is finished. If startApp throws,
            // finishApp is skipped and the error is only logged.
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000283", "20000001", bundle);
            AlipayApplication.getInstance().getMicroApplicationContext().finishApp("", "20000283", null);
        } catch(Exception e){
            SocialLogger.error("pfap_", e);
        }
    }
    
    public static void startApp2(Bundle bundle,String appId) {
        // The source app id is passed as null and exceptions are not caught, unlike
        // launchAndFinishApp.
        AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, appId, bundle);
    }
    
    public static void processScheme(final String schemeStr) {
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        // The scheme string is parsed into a Uri and handed to the scheme service, which handles
        // it.
        schemeService.process(Uri.parse(schemeStr));
    }
}
