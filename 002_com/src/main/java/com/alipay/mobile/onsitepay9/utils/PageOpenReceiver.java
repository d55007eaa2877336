/*
 * Receiver created by MultiBarcodePageOpenManager.registerReceiver for one page. onReceive does
 * not act directly. It packs itself, the context, the intent and an AspectJ join point into an
 * OnReceiveClosure and hands that to the aspect center, which reaches dispatch with the same
 * receiver and intent.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PageOpenReceiver extends BroadcastReceiver {
    final MultiBarcodePageOpenManager owner;

    final PageFinishListener          listener;

    PageOpenReceiver(MultiBarcodePageOpenManager owner, PageFinishListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Ignores any other action and any receiver without a listener. Otherwise it asks the page to
     * finish itself.
     */
    final static void dispatch(PageOpenReceiver owner, final Intent intent) {
        if ("FILTER_NEW_BARCODE_PAGE_OPEN".equals(intent.getAction())) {
            if (owner.listener != null) {
                owner.listener.finishSelf();
                LoggerFactory.getTraceLogger().debug("MultiBarcodePageOpenManager",
                    "NEW_BARCODE_PAGE_OPEN finish self");

            }
        }
    }

    /**
     * Join-point description built once in the static block and reused for every broadcast this
     * class receives.
     */
    private static final JoinPoint.StaticPart onReceivePoint;

    static {
        Factory factory = new Factory(
            "MultiBarcodePageOpenManager.java", PageOpenReceiver.class);
        onReceivePoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onReceive",
                "com.alipay.mobile.onsitepay9.utils.MultiBarcodePageOpenManager$1",
                "android.content.Context:android.content.Intent", "context:intent", "", "void"), 37);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint makeJP = Factory.makeJP(onReceivePoint, this, this, context, intent);
        AliAspectCenter aliAspectCenter = AliAspectCenter.aspectOf();
        Object[] objArr = new Object[4];
        objArr[0] = this;
        objArr[1] = context;
        objArr[2] = intent;
        objArr[3] = makeJP;
        // The array order matters: OnReceiveClosure reads the receiver from index 0 and the intent
        // from index 2.
        aliAspectCenter.doAspect(new OnReceiveClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
