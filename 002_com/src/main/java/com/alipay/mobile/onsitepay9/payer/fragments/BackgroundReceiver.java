/*
 * Broadcast receiver whose onReceive goes through the aspect center instead of doing the work
 * inline. It builds a join point and packs itself, the context, the intent and the join point into
 * a closure. BackgroundAroundClosure.run then calls checkInvalidateOnBackground. That method reads
 * a config switch and, unless the switch is off, posts DelayedLoadRunnable on the fragment's
 * mainHandler, which calls showRiskTips 500 ms later.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackgroundReceiver extends BroadcastReceiver {
    /**
     * Built once in the static block and shared by every broadcast. It describes
     * onReceive(Context, Intent) returning void.
     */
    private static final JoinPoint.StaticPart joinPoint;
    final BarcodePayLiteFragment fragment;

    BackgroundReceiver(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    static {
        Factory factory = new Factory("BarcodePayLiteFragment.java", BackgroundReceiver.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayLiteFragment$43", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 2023);
    }

    static final void checkInvalidateOnBackground(BackgroundReceiver _this) {
        String config = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_INVALIDATE_CODE_SWITCH");
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "App go to background, config=" + config);
        // Only an explicit "false", in any case, skips the post. A null config makes
        // equalsIgnoreCase return false, so the runnable is still posted.
        if (!"false".equalsIgnoreCase(config)) {
            try {
                // Any Throwable from posting is logged and not rethrown, so the broadcast handling
                // still returns normally.
                _this.fragment.mainHandler.postDelayed(new DelayedLoadRunnable(_this), 500);
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().error("BarcodePayLiteFragment", throwable);
            }
        }
    }

    // The real work runs through the aspect center, which invokes the around closure.
    @Override
    public void onReceive(Context context, Intent intent) {
        JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, context, intent);
        AliAspectCenter aspectOf = AliAspectCenter.aspectOf();
        // Slot order matters: BackgroundAroundClosure reads the receiver from index 0.
        Object[] objArr = new Object[4];
        objArr[0] = this;
        objArr[1] = context;
        objArr[2] = intent;
        objArr[3] = makeJP;
        aspectOf.doAspect(new BackgroundAroundClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
