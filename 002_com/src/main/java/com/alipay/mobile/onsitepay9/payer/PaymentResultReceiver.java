/*
 * Broadcast receiver that closes the payment success activity when a payment result broadcast
 * carries a true "result" flag. onReceive does not act directly. It packs itself, the context, the
 * intent and a join point into an array and hands a PaymentResultClosure to the aspect center; the
 * closure's run then calls handleResult.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaymentResultReceiver extends BroadcastReceiver {
    private static final JoinPoint.StaticPart pointcut;

    static {
        Factory factory = new Factory("PaySuccessActivity.java", PaymentResultReceiver.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.PaySuccessActivity$29", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 1371);
    }

    final PaySuccessActivity activity;

    PaymentResultReceiver(PaySuccessActivity paySuccessActivity) {
        this.activity = paySuccessActivity;
    }

    /**
     * A missing "result" extra counts as false. Any exception, such as one from an intent with no
     * extras, is caught and the activity stays open.
     */
    static final void handleResult(PaymentResultReceiver paymentResultReceiver, Intent intent) {
        try {
            LoggerFactory.getTraceLogger().debug(PaySuccessActivity.TAG, "get broadcast ! " + intent.getExtras().toString());
            String resultKey = "result";
            if (intent.getBooleanExtra(resultKey, false)) paymentResultReceiver.activity.finish();
        }
        catch (Exception e) {
        }
    }

    public void onReceive(Context context, Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, context, intent);
        AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
        // Slot order matters: PaymentResultClosure reads the receiver from index 0 and the intent
        // from index 2.
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = context;
        args[2] = intent;
        args[3] = joinPoint;
        aspectCenter.doAspect(new PaymentResultClosure(args).linkClosureAndJoinPoint(69648));
    }
}
