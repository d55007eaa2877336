/*
 * Broadcast receiver held by SendSoundFragment that listens for "seed_init_complete" and only logs
 * the boolean result extra; it changes no fragment state.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SeedInitReceiver2 extends BroadcastReceiver {
    final SendSoundFragment fragment;

    SeedInitReceiver2(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (intent.getAction().equals("seed_init_complete")) {
            // Exceptions while reading the extra are swallowed, so a bad extra only skips the log
            // line. The key is matched exactly as written, and a missing extra reads as false.
            try {
                boolean result = intent.getBooleanExtra("seed_init_complete_falg", false);
                LoggerFactory.getTraceLogger().debug("SendSoundFragment", "SEED_INIT_COMPLETE result = " + Boolean.valueOf(result));
            } catch (Exception e) {
                // pass
            }
        }
    }

}
