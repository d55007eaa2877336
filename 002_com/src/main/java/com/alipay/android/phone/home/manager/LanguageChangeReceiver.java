/*
 * Receives the language-change broadcast for AlipayEventRoute and, through an AspectJ
 * around-closure run by AliAspectCenter, calls each live listener in the route's list. Listeners
 * are held as weak references, so cleared ones are skipped, not removed.
 */
package com.alipay.android.phone.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;

import java.lang.ref.WeakReference;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LanguageChangeReceiver extends BroadcastReceiver {
    /**
     * This join-point description is built once in the static block and reused for every onReceive
     * call.
     */
    private static final JoinPoint.StaticPart onReceiveStaticPart;
    final AlipayEventRoute route;

    static {
        Factory factory = new Factory("AlipayEventRoute.java", LanguageChangeReceiver.class);
        onReceiveStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.android.phone.home.manager.AlipayEventRoute$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 58);
    }

    LanguageChangeReceiver(AlipayEventRoute alipayEventRoute) {
        this.route = alipayEventRoute;
    }

    static final void notifyListeners(LanguageChangeReceiver languageChangeReceiver, Intent intent) {
        if (intent != null) {
            for (WeakReference weakReference : (List<WeakReference>) languageChangeReceiver.route.listeners) {
                // Null entries and collected referents are skipped; every live element must be an
                // OnLanguageChangedListener, or the cast fails.
                if (!(weakReference == null || weakReference.get() == null)) {
                    ((OnLanguageChangedListener) weakReference.get()).onLanguageChanged();
                }
            }
        }
    }

    // The aspect center runs notifyListeners through the closure.
    public void onReceive(Context context, Intent intent) {
        // The state array holds the receiver, context, intent and join point in that order, which
        // is what the closure relies on when it reads slots 0 and 2.
        JoinPoint makeJP = Factory.makeJP(onReceiveStaticPart, this, this, context, intent);
        AliAspectCenter.aspectOf().doAspect(new LanguageChangeReceiverAjcClosure(new Object[]{this, context, intent, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
