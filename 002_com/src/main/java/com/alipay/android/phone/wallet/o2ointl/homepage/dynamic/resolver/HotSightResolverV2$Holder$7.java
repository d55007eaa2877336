/*
 * Local broadcast receiver that stops the holder's auto scroll on the home widget group's onPause
 * action and restarts it on onResume. onReceive does not run the body directly: it wraps the call
 * in a join point and a closure and hands them to AliAspectCenter's advice, and the body runs when
 * that closure's run is invoked.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HotSightResolverV2$Holder$7 extends BroadcastReceiver {
    /**
     * Built once per class in the static block, describing onReceive(Context, Intent) for every
     * join point made later.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    final HotSightResolverV2$Holder holder;

    static {
        Factory factory = new Factory("HotSightResolverV2.java", HotSightResolverV2$Holder$7.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                "com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver.HotSightResolverV2$Holder$7",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 403);
    }

    HotSightResolverV2$Holder$7(HotSightResolverV2$Holder holder) {
        this.holder = holder;
    }

    // Receiver body, invoked through the aspect closure
    static final void onReceive_aroundBody0(HotSightResolverV2$Holder$7 receiver, Context context, Intent intent,
            JoinPoint joinPoint) {
        String action = intent.getAction();
        if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onPause".equals(action)) {
            receiver.holder.stopAutoScroll();
        } else if ("com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup.onResume".equals(action)) {
            // Cancels any pending run before reposting, so a resume does not queue a second task;
            // any other action is ignored.
            receiver.holder.restartAutoScroll(/*  cancelCurrent   */true);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter.aspectOf().doAspect(new HotSightResolverV2$Holder$7$AjcClosure1(
                new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
