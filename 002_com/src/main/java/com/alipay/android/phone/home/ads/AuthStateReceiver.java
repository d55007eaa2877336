/*
 * Local broadcast receiver that clears MergeLauncherRPCHelper's merging flag on logout or account
 * switch, so the next mergeLauncherRpc call sends its batch request again. onReceive does not
 * handle the intent directly. It builds an AspectJ join point and an AuthIntentClosure whose state
 * array is {receiver, context, intent, joinPoint}, and hands them to AliAspectCenter.
 */
package com.alipay.android.phone.home.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AuthStateReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart onReceiveStaticPart;

    static {
        Factory factory = new Factory("MergeLauncherRPCHelper.java", AuthStateReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.home.ads.MergeLauncherRPCHelper$2",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 149);
    }

    static final void handleAuthIntent(Intent intent) {
        // Continues on logout, or on login only when the switchaccount extra is true. Because &&
        // binds tighter than ||, a plain login returns early and leaves the flag set.
        if (!(intent.getAction().equals("com.alipay.security.logout") || intent.getAction().equals("com.alipay.security.login") && intent.getBooleanExtra("switchaccount", false))) {
            return;
        }
        MergeLauncherRPCHelper.merging = false;
        LoggerFactory.getTraceLogger().info("Advertisement", "reset mhadMergedRPC=false");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        center.doAspect(new AuthIntentClosure(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
