/*
 * Click handler for the sound-wave guide entry: it logs the click under app id "10000014", opens
 * the device guide popup and pauses the fragment's UI.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class WaveGuideClickListener implements OnClickListener {
    final SendSoundFragment fragment;

    WaveGuideClickListener(SendSoundFragment sendSoundFragment) {
        this.fragment = sendSoundFragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onClick(View v) {
        BehaviorTracker.logClickWithAppId("UC-DMF-02", "10000014", "onclick", "-", "guide", "wave", null);
        fragment.showDeviceGuidePopup();
        // The UI stays paused while the popup is shown; KnowClickListener dismisses the popup and,
        // on the first wave, sends the wave again.
        fragment.pauseUi();
    }

}
