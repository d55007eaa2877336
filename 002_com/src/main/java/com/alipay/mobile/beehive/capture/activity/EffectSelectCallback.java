/*
 * Receives events from the effect picker. Each selected effect id goes to the camera view as its
 * material. When the picker panel closes, the activity's control panel is shown again.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.modle.Effect;
import com.alipay.mobile.beehive.capture.utils.Logger;
import com.alipay.mobile.beehive.capture.views.EffectSelectView.EffectSelectListener;

final class EffectSelectCallback implements EffectSelectListener {
    final CaptureActivity activity;

    EffectSelectCallback(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onPanelGone() {
        // Passing true brings the control panel back once the effect panel has gone.
        activity.toggleControlPanel(true);
    }

    @Override
    public void onEffectSelected(Effect select) {
        Logger.debug("CaptureFragment",
                "Selected effect id = " + select.effectId);
        // Only effectId is used, and select must be non-null because its field is read directly.
        activity.cameraView.setSelectedMaterial(select.effectId);
    }
}
