/*
 * Broadcast receiver that starts a fortune data fetch when the app's language-change broadcast
 * arrives, routed through AspectJ advice. onReceive packs its arguments and a join point into
 * LanguageBroadcastReceiver$AjcClosure1, whose run calls handleLanguageChange once AliAspectCenter
 * executes the closure. The static join-point part is built once in the class initializer, before
 * any onReceive call can use it.
 */
package com.alipay.android.widget.fortune;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.widget.fh.service.FortuneDataProcessor;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LanguageBroadcastReceiver extends BroadcastReceiver {
    private static JoinPoint.StaticPart onReceiveStaticPart;

    static final void handleLanguageChange(LanguageBroadcastReceiver languageBroadcastReceiver, Context context, Intent intent, JoinPoint joinPoint) {
        // A null intent or any other action is ignored.
        if (!(intent == null || !"com.alipay.mobile.language.CHANGE".equals(intent.getAction()))) {
            FortuneDebugLogger.debug6("FortuneHomeBroadcastReceiver", "after receive language change");
            FortuneDataProcessor.getInstance().fetchData(5);
        }
    }

    public void onReceive(Context context, Intent intent) {
        // The join point names this receiver as both this and target, with context and intent as
        // its arguments.
        JoinPoint joinPoint = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        Object[] args = new Object[]{this, context, intent, joinPoint};
        // The actual handling runs inside the aspect center's around advice.
        aspectCenter.doAspect(new LanguageBroadcastReceiver$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LanguageBroadcastReceiver.java", LanguageBroadcastReceiver.class);
        // The signature strings name onReceive with its Context and Intent parameter types,
        // parameter names and void return.
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.widget.fortune.LanguageBroadcastReceiver", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 19);
    }

    static {
        initStaticParts();
    }
}
