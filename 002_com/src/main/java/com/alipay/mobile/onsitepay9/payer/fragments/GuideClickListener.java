/*
 * Handles a tap on the sound-wave guide. It logs the click under fixed behavior ids, hides the
 * retry state, and then restarts the wave through the fragment's retryWave.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class GuideClickListener implements View.OnClickListener {
    final SendSoundFragment fragment;

    GuideClickListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
    }

    public final void onClick(View view) {
        BehaviorLogUtils.logClickWithTimestamp("UC-DMF-02", "10000014", "onclick", "-", "guide", "wave", null);
        this.fragment.hideRetry();
        this.fragment.retryWave();
    }
}
