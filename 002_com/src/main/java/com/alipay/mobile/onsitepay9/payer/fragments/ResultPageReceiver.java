/*
 * Broadcast receiver for FragmentAdapter that exits the adapter's host when a result page reports
 * that it loaded or failed to load. onReceive does not handle the intent itself. It wraps the
 * receiver, context, intent and an AspectJ join point in a ResultPageReceiverClosure and hands
 * that to the aspect center. The aspect center's advice runs the closure, which calls
 * handleResultPage.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ResultPageReceiver extends BroadcastReceiver {
    /**
     * Built once in the static block and shared by every onReceive call to describe the
     * intercepted method.
     */
    private static final JoinPoint.StaticPart onReceivePoint;
    final FragmentAdapter adapter;

    static {
        Factory factory = new Factory("FragmentAdapter.java", ResultPageReceiver.class);
        onReceivePoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.fragments.FragmentAdapter$4", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 383);
    }

    ResultPageReceiver(FragmentAdapter fragmentAdapter) {
        this.adapter = fragmentAdapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The aspect center runs handleResultPage through the closure.
        ResultPageReceiverClosure resultPageReceiverClosure = new ResultPageReceiverClosure(new Object[]{this, context, intent, Factory.makeJP(onReceivePoint, this, this, context, intent)});
        AliAspectCenter.aspectOf().doAspect(resultPageReceiverClosure.linkClosureAndJoinPoint(69648));
    }

    final void handleResultPage(Intent intent) {
        LoggerFactory.getTraceLogger().debug("FragmentAdapter", "receive result page notification: " + intent.getAction());
        // Comparing against the literal keeps a null action from throwing. Success and failure
        // both call exit(0L); any other action is only logged.
        if ("RESULT_PAGE_LOAD_SUCC".equals(intent.getAction())) {
            this.adapter.host.exit(0L);
        } else if ("RESULT_PAGE_LOAD_FAIL".equals(intent.getAction())) {
            this.adapter.host.exit(0L);
        }
    }
}
