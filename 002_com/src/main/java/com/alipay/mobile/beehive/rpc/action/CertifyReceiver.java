package com.alipay.mobile.beehive.rpc.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Waits for the certification broadcast that CertifyHandler registers it for. The broadcast means
 * the user got certified, so the follow action fires its certifySuccess trigger once.
 */
class CertifyReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart onReceiveJoinPoint;
    final DefaultActionProcessor processor;
    final RpcUiProcessor uiProcessor;
    final FollowAction action;

    static {
        Factory factory = new Factory("CertifyHandler.java", CertifyReceiver.class);
        onReceiveJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReceive",
                        "com.alipay.mobile.beehive.rpc.action.CertifyHandler$1",
                        "android.content.Context:android.content.Intent", "context:intent", "", "void"), 46);
    }

    CertifyReceiver(DefaultActionProcessor processor, RpcUiProcessor uiProcessor, FollowAction action) {
        this.processor = processor;
        this.uiProcessor = uiProcessor;
        this.action = action;
    }

    /**
     * Unregisters itself first, so one registration handles one broadcast.
     */
    static final void handleIntent(CertifyReceiver receiver, Intent intent) {
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext()).unregisterReceiver(receiver);
        receiver.processor.triggerFollowAction(null, receiver.action, ActionConstant.TRIGGER_TYPE_CERTIFY_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AliAspectCenter.aspectOf().doAspect(new CertifyHandler$1$AjcClosure1(new Object[]{this, context, intent,
                Factory.makeJP(onReceiveJoinPoint, this, this, context, intent)}).linkClosureAndJoinPoint(69648));
    }
}
