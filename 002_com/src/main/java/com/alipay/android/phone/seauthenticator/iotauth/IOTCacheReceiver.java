/*
 * Broadcast receiver that refreshes the authenticator cache for the current user when the app
 * comes to the foreground or when a login broadcast arrives. onReceive packs the receiver,
 * context, intent and a join point into a state array and hands a closure to the aspect center.
 * The closure then calls refreshCacheOnForeground with the context and intent from slots 1 and 2.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.cache.AuthenticatorCache;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IOTCacheReceiver extends BroadcastReceiver {
    /**
     * Static description of onReceive, built once in the static block and reused for every join
     * point.
     */
    private static final JoinPoint.StaticPart ON_RECEIVE_STATIC_PART;

    static {
        Factory factory = new Factory("IOTCacheReceiver.java", IOTCacheReceiver.class);
        ON_RECEIVE_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.seauthenticator.iotauth.IOTCacheReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 15);
    }

    static final void refreshCacheOnForeground(Context context, Intent intent) {
        AuthenticatorLOG.debug("IOTCacheReceiver receive message");
        if (intent != null) {
            String action = intent.getAction();
            // Any other action, a null action or a null intent only logs the receipt and refreshes
            // nothing.
            if (action != null && (action.equals("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND") || action.equals("com.alipay.security.login"))) {
                AuthenticatorLOG.debug("success, alipaywallet is brought to foregound");
                String currentUserId = AlipayWalletIOTUtils.getCurrentUserId();
                // The current user id may be null and is passed on as is, together with the fixed
                // 172800000L argument.
                AuthenticatorCache.getInstance().refreshCache(context, currentUserId, 172800000L);
                AuthenticatorLOG.debug("refresh cache, userid is" + currentUserId);
            }
        }
    }

    // The receiver body runs through the aspect center.
    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_STATIC_PART, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // The slot order must match the closure, which reads the context from index 1 and the
        // intent from index 2.
        Object[] state = new Object[4];
        state[0] = this;
        state[1] = context;
        state[2] = intent;
        state[3] = joinPoint;
        center.doAspect(new IOTCacheReceiver$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }
}
