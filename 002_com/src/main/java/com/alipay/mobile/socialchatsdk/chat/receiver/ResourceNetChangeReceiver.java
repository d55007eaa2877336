/*
 * Broadcast receiver that sends every broadcast it gets toward ChatResourceProcesser.netChange.
 * onReceive does not call it directly: it packs the receiver, context, intent and a join point
 * into a ResourceNetChangeClosure and passes that to AliAspectCenter. When the closure runs, it
 * calls handleNetChange, which reads nothing from the intent.
 */
package com.alipay.mobile.socialchatsdk.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.socialchatsdk.chat.processer.ChatResourceProcesser;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 监听网络变化，通知ChatResourceProcesser
 *
 */
public class ResourceNetChangeReceiver extends BroadcastReceiver {

    static final void handleNetChange(){
        ChatResourceProcesser.netChange();
    }

    @Override
    public void onReceive(Context arg0, Intent arg1) {
        // The join point pairs the shared staticPart signature with this call's target and its two
        // arguments.
        JoinPoint localJoinPoint = Factory.makeJP(staticPart, this, this, arg0, arg1);
        AliAspectCenter aspect = AliAspectCenter.aspectOf();
        Object[] aobj = new Object[4];
        aobj[0] = this;
        aobj[1] = arg0;
        aobj[2] = arg1;
        aobj[3] = localJoinPoint;
        aspect.doAspect(new ResourceNetChangeClosure(aobj).linkClosureAndJoinPoint(69648));
    }
    
    private static final JoinPoint.StaticPart staticPart;
    /**
     * Runs once when the class loads, so staticPart is already set when any onReceive call reads
     * it.
     */
    static
    {
      Factory localFactory = new Factory("ResourceNetChangeReceiver.java", ResourceNetChangeReceiver.class);
      staticPart = localFactory.makeSJP("method-execution", localFactory.makeMethodSig("1", "onReceive", "com.alipay.mobile.socialchatsdk.chat.receiver.ResourceNetChangeReceiver", "android.content.Context:android.content.Intent", "arg0:arg1", "", "void"), 12);
    }
}
