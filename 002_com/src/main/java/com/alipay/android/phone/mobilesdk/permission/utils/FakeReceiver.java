/*
 * Broadcast receiver whose onReceive does no work itself. It builds a join point for the call and
 * hands AliAspectCenter's around advice a closure holding the receiver, its arguments and that
 * join point. Proceeding through the closure only reaches the empty noOp.
 */
package com.alipay.android.phone.mobilesdk.permission.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FakeReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("FakeReceiver.java", FakeReceiver.class);
        // The static signature of onReceive is built once at class load and reused by every join
        // point made in onReceive.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.mobilesdk.permission.utils.FakeReceiver",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 17);
    }

    /**
     * Empty body that AspectClosure.run calls.
     */
    static final void noOp() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context, intent);
        // AspectJ Around
        AliAspectCenter.aspectOf().doAspect(
            new AspectClosure(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
