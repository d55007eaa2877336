/*
 * Listens for the seed_init_complete broadcast for BarcodePayFragment. When the intent's
 * seed_init_complete_falg extra is true, it sends message 102 to the fragment's uiHandler.
 * onReceive builds a join point and hands a ReceiverAroundClosure to AliAspectCenter, and the
 * closure's run calls the static handleSeedInitComplete with this receiver and the intent.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SeedInitReceiver3 extends BroadcastReceiver {
    /**
     * The static join point description is built once when the class loads and is shared by every
     * onReceive call.
     */
    private static final JoinPoint.StaticPart joinPoint;
    final BarcodePayFragment this$0;

    static {
        Factory factory = new Factory("BarcodePayFragment.java", SeedInitReceiver3.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayFragment$2", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 296);
    }

    SeedInitReceiver3(BarcodePayFragment barcodePayFragment) {
        this.this$0 = barcodePayFragment;
    }

    static final void handleSeedInitComplete(SeedInitReceiver3 seedInitReceiver3, Intent intent) {
        // Other actions are ignored. The extra defaults to false, so an intent without the flag
        // sends no message.
        if (intent.getAction().equals("seed_init_complete")) {
            boolean booleanExtra = intent.getBooleanExtra("seed_init_complete_falg", false);
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "SEED_INIT_COMPLETE result = " + booleanExtra);
            if (booleanExtra) {
                // Only a true flag reaches the fragment; a false flag is only written to the trace
                // log.
                seedInitReceiver3.this$0.uiHandler.sendEmptyMessage(102);
            }
        }
    }

    // The actual handling runs through the aspect closure so the aspect center can wrap it.
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, context, intent);
        AliAspectCenter aspectOf = AliAspectCenter.aspectOf();
        aspectOf.doAspect(new ReceiverAroundClosure(new Object[]{this, context, intent, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
