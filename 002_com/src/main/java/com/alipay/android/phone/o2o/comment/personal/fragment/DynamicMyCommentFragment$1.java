/*
 * Listens for local broadcasts for the comment fragment and passes them on to the fragment's
 * delegate. onReceive does not handle the intent itself. It builds a join point and a closure and
 * hands them to AliAspectCenter, which runs onReceive_aroundBody0 through the closure. That static
 * body then chooses a delegate method by the intent's action.
 */
package com.alipay.android.phone.o2o.comment.personal.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DynamicMyCommentFragment$1 extends BroadcastReceiver {
    private static final JoinPoint.StaticPart ajc$tjp_0;

    DynamicMyCommentFragment$1(DynamicMyCommentFragment dynamicMyCommentFragment) {
        this.fragment = dynamicMyCommentFragment;
    }

    static {
        Factory factory = new Factory("DynamicMyCommentFragment.java", DynamicMyCommentFragment$1.class);
        // The static join point description for onReceive is built once when the class loads and
        // is reused for every broadcast.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyCommentFragment$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 118);
    }
    
    final DynamicMyCommentFragment fragment;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // The delegate is reached only if the aspect center proceeds with this closure. The array
        // order here must match the casts in the closure's run method.
        aspectCenter.doAspect(new DynamicMyCommentFragment$1$AjcClosure1(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Reads the delegate through the fragment's package-visible field. If the delegate is null,
     * the broadcast is dropped.
     */
    static final void onReceive_aroundBody0(DynamicMyCommentFragment$1 receiver, Context context, Intent intent, JoinPoint joinPoint) {
        if (receiver.fragment.delegate != null) {
            // The message refresh action calls doMessageBroadcast with no data. The appreciate or
            // largess change action passes the whole intent on. Any other action is ignored.
            if (intent.getAction().equals("com.alipay.android.phone.lorrezo.message.refresh")) {
                receiver.fragment.delegate.doMessageBroadcast();
            } else if (intent.getAction().equals("com.alipay.android.phone.lorrezo.appreciate_or_largess.change")) {
                receiver.fragment.delegate.doAppreciateOrLargessBroadcast(intent);
            }
        }
    }
}
