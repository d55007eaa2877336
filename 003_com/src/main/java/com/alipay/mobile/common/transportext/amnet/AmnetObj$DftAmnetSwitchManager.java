/*
 * Fallback AmnetSwitchManager set by the AmnetObj constructor until register(AmnetSwitchManager)
 * replaces it: every switch lookup returns the caller's default, every feature flag is off except
 * needCheckSpannerZstd, and downgradePeriod is a fixed 7200.
 */
package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.amnetcore.AmnetSwitchManager;

class AmnetObj$DftAmnetSwitchManager implements AmnetSwitchManager {
    final AmnetObj owner;

    @SuppressWarnings("ConstantConditions")
    AmnetObj$DftAmnetSwitchManager(AmnetObj owner) {
        this.owner = owner;
        // Never runs; only references the verifier class.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public <T> T pullSwitch(String key, T defaultValue) {
        // Returning the default means AmnetObj.trigger always falls back to its own def argument,
        // and post() keeps multithreading off.
        return defaultValue;
    }

    @Override
    public long downgradePeriod() {
        return 7200L;
    }

    @Override
    public boolean isEnableZstd() {
        return false;
    }

    @Override
    public boolean isEnableShortLink() {
        return false;
    }

    @Override
    public boolean isEnableSFC() {
        return false;
    }

    @Override
    public boolean isEnableST() {
        return false;
    }

    @Override
    public boolean isEnableInitMergeSync() {
        return false;
    }

    @Override
    public boolean needCheckSpannerZstd() {
        return true;
    }
}
