/*
 * Broadcast receiver that refreshes the authenticator cache for the current user when one of two
 * actions arrives, foreground or login; a null intent, a null action or any other action is
 * ignored.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.cache.AuthenticatorCache;

public class IOTCacheReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        AuthenticatorLOG.debug("IOTCacheReceiver receive message");
        if(intent == null){
            return;
        }
        String action = intent.getAction();

        if(action == null){
            return;
        }
        //because the two actions are sent when brought to foreground and login
        if(action.equals("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND") || action.equals("com.alipay.security.login")){
            AuthenticatorLOG.debug("success, alipaywallet is brought to foregound");
            // The id from AlipayWalletIOTUtils is passed on as returned; the cache call below uses
            // 172800000 ms, which is 48 × 60 × 60 × 1000.
            String userId = AlipayWalletIOTUtils.getCurrentUserId();
            //refresh the cache length to 48 hours
            AuthenticatorCache.getInstance().refreshCache(context, userId, 172800000L);
            AuthenticatorLOG.debug(("refresh cache, userid is" + userId));
        }
    }
}
