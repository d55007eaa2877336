/*
 * Broadcast receiver for SendSoundFragment that logs the outcome of a seed initialization
 * broadcast. As in ResultPageReceiver, onReceive packs the call and an AspectJ join point into a
 * SeedInitReceiverClosure2 and lets the aspect center run it. The closure then calls the static
 * handleSeedInit. That handler only reads and logs a boolean extra and changes no fragment state.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SeedInitReceiver2 extends BroadcastReceiver {
    /**
     * Created once in the static block and reused to build each join point.
     */
    private static final JoinPoint.StaticPart onReceivePoint;
    final SendSoundFragment fragment;

    static {
        Factory factory = new Factory("SendSoundFragment.java", SeedInitReceiver2.class);
        onReceivePoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.fragments.SendSoundFragment$8", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 879);
    }

    SeedInitReceiver2(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The aspect center runs handleSeedInit through the closure.
        SeedInitReceiverClosure2 seedInitReceiverClosure2 = new SeedInitReceiverClosure2(new Object[]{this, context, intent, Factory.makeJP(onReceivePoint, this, this, context, intent)});
        AliAspectCenter.aspectOf().doAspect(seedInitReceiverClosure2.linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so it sees only the intent, not this receiver or its fragment.
     */
    static final void handleSeedInit(Intent intent) {
        // Only the seed_init_complete action is handled; any other action does nothing.
        if (intent.getAction().equals("seed_init_complete")) {
            String str = "seed_init_complete_falg";
            String str2 = null;
            // Any exception while reading or logging the extra is caught and ignored, so this
            // handler never fails the broadcast.
            try {
                // A missing extra reads as false, and the log then shows "result = false".
                Boolean valueOf = Boolean.valueOf(intent.getBooleanExtra(str, false));
                StringBuilder sb = new StringBuilder("SEED_INIT_COMPLETE result = ");
                sb.append(valueOf);
                LoggerFactory.getTraceLogger().debug("SendSoundFragment", sb.toString());
            } catch (Exception e) {
            }
        }
    }
}
