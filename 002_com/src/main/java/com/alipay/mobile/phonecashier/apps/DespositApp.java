/*
 * Starts a deposit flow in the phone cashier service each time the app starts or restarts. gotoPay
 * takes the user's extern token, logon id and user id from the launch bundle when it carries
 * user_id, and otherwise from PhoneCashierAssistService. It builds a key="value" order string with
 * biz_type deposit and boots the cashier with a DespositPayCallback.
 */
package com.alipay.mobile.phonecashier.apps;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;

import java.util.Map;

public class DespositApp extends ActivityApplication {
    public static final String ID = "20000255";
    private static final String TAG = "DespositApp";

    private Bundle params;

    @Override
    protected void onCreate( Bundle bundle ) {
        params = bundle;
    }

    @Override
    protected void onStart() {
        LoggerFactory.getTraceLogger().debug( TAG, "app onStart()" );
        gotoPay();
    }

    @Override
    protected void onDestroy( Bundle bundle ) {

    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart( Bundle bundle ) {
        LoggerFactory.getTraceLogger().debug( TAG, "app onRestart()" );
        // The restart bundle replaces the stored one; when it is null, gotoPay falls back to the
        // assist service.
        this.params = bundle;
        gotoPay();
    }

    private void gotoPay() {
        String ext = "";
        String logonId = "";
        String userId = "";
        // The presence of user_id alone selects the bundle. If extern_token or loginId is absent
        // it reads as null and is appended as the text "null".
        if( params != null && params.containsKey( "user_id" ) ) {
            ext = params.getString( "extern_token" );
            logonId = params.getString( "loginId" );
            userId = params.getString( "user_id" );
        } else {
            PhoneCashierAssistService mAssistService = (PhoneCashierAssistService) getMicroApplicationContext().findServiceByInterface( PhoneCashierAssistService.class.getName() );
            // With no assist service, all three values stay empty strings, and the order string is
            // still sent with empty fields.
            if( mAssistService != null ) {
                Map userInfo = mAssistService.getUserInfo();
                // The assist map uses the keys logonId and userId, not the bundle's loginId and
                // user_id.
                ext = (String) userInfo.get( "extern_token" );
                logonId = (String) userInfo.get( "logonId" );
                userId = (String) userInfo.get( "userId" );
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append( "app_name=\"alipay\"" );
        // The values are inserted unchanged, with no quote removal or encoding.
        sb.append( "&extern_token=\"" + ext + "\"" );
        sb.append( "&logon_id=\"" + logonId + "\"" );
        sb.append( "&biz_type=\"deposit\"" );
        sb.append( "&user_id=\"" + userId + "\"" );
        String orderStr = sb.toString();
        DespositPayCallback callback = new DespositPayCallback( this );
        PhoneCashierServcie mCashierService = (PhoneCashierServcie) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface( PhoneCashierServcie.class.getName() );
        mCashierService.boot( orderStr, callback );
    }

    @Override
    public String getEntryClassName() {
        return null;
    }
}
