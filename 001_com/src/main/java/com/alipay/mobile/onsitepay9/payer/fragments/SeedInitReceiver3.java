/*
 * Broadcast receiver that acts only on the seed_init_complete action. It reads the action's
 * boolean extra, which defaults to false, logs it, and changes no fragment state.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SeedInitReceiver3 extends BroadcastReceiver {
    final SendSoundLiteFragment fragment;

    SeedInitReceiver3(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("seed_init_complete")) {
            // Any exception while reading the extra or logging is swallowed, so onReceive still
            // returns normally.
            try {
                boolean result = intent.getBooleanExtra("seed_init_complete_falg", false);
                LoggerFactory.getTraceLogger().debug("SendSoundLiteFragment", "SEED_INIT_COMPLETE result = " + result);
            } catch (Exception e) {
            }
        }
    }
}
