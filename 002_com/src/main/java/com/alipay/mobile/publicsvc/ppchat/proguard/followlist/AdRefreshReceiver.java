/*
 * A broadcast receiver whose onReceive does not do the work itself. It builds an AspectJ join
 * point for the call, packs the receiver, context, intent and join point into a
 * ReceiverAroundClosure, and hands that to AliAspectCenter, which runs the advice around it.
 * executeReceive queues receive handling for an intent on BackgroundExecutor, wrapped in a
 * FollowButtonReceiver.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class AdRefreshReceiver extends BroadcastReceiver {
    final String action;
    final WeakReference receiverRef;
    final String[] extraKeys;
    final LifeFollowListModel model;

    AdRefreshReceiver(LifeFollowListModel model, String action, WeakReference receiverRef, String[] extraKeys) {
        this.model = model;
        this.action = action;
        this.receiverRef = receiverRef;
        this.extraKeys = extraKeys;
    }

    static final void executeReceive(AdRefreshReceiver instance, Intent intent) {
        // Handing the work to BackgroundExecutor keeps it off the thread that delivered the
        // broadcast.
        BackgroundExecutor.execute(new FollowButtonReceiver(instance, intent, instance));
    }

    // The receive work is routed through the aspect center, which runs it via the closure.
    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint onReceivePoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter around = AliAspectCenter.aspectOf();
        // The closure takes its arguments by position, so this slot order must stay as it is.
        Object[] os = new Object[4];
        os[0] = this;
        os[1] = context;
        os[2] = intent;
        os[3] = onReceivePoint;
        AroundClosure aroundClosure = new ReceiverAroundClosure(os);
        around.doAspect(aroundClosure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Built once in the static initializer from a fixed method signature and shared by every
     * onReceive call.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    static {
        Factory factory = new Factory("LifeFollowListModel.java", AdRefreshReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive",
                "com.alipay.mobile.pubsvc.life.model.manager.impl.LifeFollowListModel$9",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 541);
    }
}
