/*
 * Passes network-change broadcasts through an aspect center instead of handling them directly. A
 * static join-point descriptor is built once, when the class loads. Each onReceive call packs the
 * receiver, context, intent and a fresh join point into a closure, which the center then runs.
 * onReceiveBody does the work itself by asking the owning NetworkUtil to refresh its network
 * state.
 */
package com.alipay.mobile.beehive.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class NetworkChangeReceiver2 extends BroadcastReceiver {
    private static final StaticPart onReceiveStaticPart;
    final NetworkUtil networkUtil;

    static {
        // Built once and shared by every receiver instance, this describes the onReceive signature
        // used for each join point.
        Factory factory = new Factory("NetworkUtil.java", NetworkChangeReceiver2.class);
        onReceiveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.beehive.util.NetworkUtil$1",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 78);
    }

    NetworkChangeReceiver2(NetworkUtil networkUtil) {
        this.networkUtil = networkUtil;
    }

    /** Original body of onReceive, run through the aspect closure. */
    static final void onReceiveBody(NetworkChangeReceiver2 receiver) {
        receiver.networkUtil.updateNetwork();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint point = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = point;
        center.doAspect(new NetworkUtil$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
