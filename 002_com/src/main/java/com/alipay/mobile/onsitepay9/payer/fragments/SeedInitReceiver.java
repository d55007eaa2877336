/*
 * Listens for the seed initialization broadcast and, on success, asks the fragment's timer handler
 * to reset and refresh the code. onReceive routes through AliAspectCenter: it builds an AspectJ
 * join point, wraps its arguments in SeedInitReceiverClosure and lets the aspect center run it.
 * The closure then calls handleSeedInitComplete with the receiver and intent, so the real work
 * happens only if the aspect proceeds.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SeedInitReceiver extends BroadcastReceiver {
    /**
     * Built once in the static block and reused for every join point this receiver creates.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    final BarcodePayLiteFragment fragment;

    static {
        Factory factory = new Factory("BarcodePayLiteFragment.java", SeedInitReceiver.class);
        // The signature strings and numbers are handed to AspectJ as given; they describe
        // onReceive for the aspect.
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment$18", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 817);
    }

    SeedInitReceiver(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    /**
     * Static so the closure can call it with the receiver taken from its state array.
     */
    static final void handleSeedInitComplete(SeedInitReceiver aroundClosure, Intent intent) {
        if (intent.getAction().equals("seed_init_complete")) {
            // The extra defaults to false, so an intent without it is treated as a failed init.
            boolean res = intent.getBooleanExtra("seed_init_complete_falg", false);
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "SEED_INIT_COMPLETE result = " + res);
            if (res) {
                // Sends 102, the code that LiteTimerHandler handles with resetAndRefresh.
                aroundClosure.fragment.timerHandler.sendEmptyMessage(102);
            }
        }
    }

    // the aspect center runs the closure, which calls handleSeedInitComplete
    @Override
    public void onReceive(Context context, Intent intent){
        JoinPoint makeJP = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        // The array order {this, context, intent, join point} is what SeedInitReceiverClosure
        // relies on when it reads slots 0 and 2.
        AliAspectCenter.aspectOf().doAspect(new SeedInitReceiverClosure(new Object[]{this, context, intent, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
