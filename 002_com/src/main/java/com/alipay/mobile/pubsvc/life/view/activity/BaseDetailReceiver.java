/*
 * Keeps the detail screen's follow button in step with follow and unfollow broadcasts. onReceive
 * wraps its arguments in a join point and hands a BaseDetailReceiverClosure to AliAspectCenter.
 * When that closure runs, it calls handleBroadcast. handleBroadcast ignores intents for other
 * public ids and sets the button to the view label or the add label, depending on the action.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BaseDetailReceiver extends BroadcastReceiver {
    /**
     * Static description of onReceive, built once in the static block and reused for every
     * broadcast's join point.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    final BaseDetailActivity activity;

    static {
        Factory factory = new Factory("BaseDetailActivity.java", BaseDetailReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.pubsvc.life.view.activity.BaseDetailActivity$16", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 1047);
    }

    BaseDetailReceiver(BaseDetailActivity baseDetailActivity) {
        this.activity = baseDetailActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // The join point records this receiver as both this and target, with context and intent as
        // its arguments.
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter aliAspectCenter = AliAspectCenter.aspectOf();
        // The order of the state array matters: the closure reads the receiver from index 0 and
        // the intent from index 2.
        aliAspectCenter.doAspect(new BaseDetailReceiverClosure(new Object[]{this, context, intent, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static final void handleBroadcast(BaseDetailReceiver baseDetailReceiver, Intent intent) {
        // A null intent, or an objectId extra that differs from publicId, is logged and dropped,
        // so broadcasts about other accounts never change this button.
        if (intent == null || !StringUtils.equals(intent.getStringExtra("objectId"), baseDetailReceiver.activity.publicId)) {
            LogCatUtil.error("PP_BaseDetailActivity", "broadcastReceiver: intent is null or is not the publicId");
            return;
        }
        LogCatUtil.debug("PP_BaseDetailActivity", "broadcastReceiver: intent.getAction()=" + intent.getAction());
        if (StringUtils.equals(intent.getAction(), "com.alipay.mobile.android.main.publichome.add")) {
            baseDetailReceiver.activity.addButton.setText(StringIds.immediately_view);
        } else if (StringUtils.equals(intent.getAction(), "com.alipay.mobile.android.main.publichome.remove")) {
            baseDetailReceiver.activity.addButton.setText(StringIds.immediately_add);
        }
    }
}
