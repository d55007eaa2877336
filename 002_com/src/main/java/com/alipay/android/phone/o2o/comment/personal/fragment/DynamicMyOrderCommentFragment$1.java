/*
 * Listens for the local order refresh broadcast for the order comment fragment. onReceive builds a
 * join point and a closure and gives them to AliAspectCenter. The aspect center runs
 * onReceive_aroundBody0 through the closure, and that body passes the order id to the fragment's
 * delegate.
 */
package com.alipay.android.phone.o2o.comment.personal.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicMyOrderCommentFragment$1 extends BroadcastReceiver {
    private static final JoinPoint.StaticPart ajc$tjp_0;

    DynamicMyOrderCommentFragment$1(DynamicMyOrderCommentFragment dynamicMyOrderCommentFragment) {
        this.fragment = dynamicMyOrderCommentFragment;
    }

    static {
        Factory factory = new Factory("DynamicMyOrderCommentFragment.java", DynamicMyOrderCommentFragment$1.class);
        // The static join point description for onReceive is built once when the class loads and
        // is reused for every broadcast.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyOrderCommentFragment$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 99);
    }
    
    final DynamicMyOrderCommentFragment fragment;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // Handling happens only if the aspect center proceeds with this closure. The array order
        // must match the casts in the closure's run method.
        aspectCenter.doAspect(new DynamicMyOrderCommentFragment$1$AjcClosure1(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void onReceive_aroundBody0(DynamicMyOrderCommentFragment$1 receiver, Context context, Intent intent, JoinPoint joinPoint) {
        // Only the order refresh action is handled, and only when a delegate exists. The orderId
        // extra is passed as read, so it may be null if the sender left it out.
        if (intent.getAction().equals("com.alipay.android.phone.lorrezo.myorder.refresh") && receiver.fragment.delegate != null) {
            // Any exception from the delegate is caught and dropped, so a failing refresh does not
            // escape onReceive.
            try {
                receiver.fragment.delegate.onReceiveBroadcast(intent.getStringExtra("orderId"));
            } catch (Exception e) {
            }
        }
    }
}
