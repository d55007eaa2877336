package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class StartPauseClickListener implements View.OnClickListener {
    final SendSoundLiteFragment fragment;

    StartPauseClickListener(SendSoundLiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Logs the click first, then shows the device guide, and only then pauses the UI.
        BehaviorTracker.logClickWithAppId("UC-DMF-02", "10000014", "onclick", "-", "guide", "wave", null);
        this.fragment.showPopWindowDeviceGuide();
        this.fragment.doUIPause();
    }
}
