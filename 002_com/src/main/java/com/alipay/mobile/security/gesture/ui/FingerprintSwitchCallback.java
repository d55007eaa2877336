/*
 * Receives whether fingerprint is available and adapts the fingerprint switch row to match.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.antui.tablelist.AUSwitchListItem;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.fingerprint.ResultListener;

final class FingerprintSwitchCallback implements ResultListener {
    final GestureSceneSettingActivity activity;

    FingerprintSwitchCallback(GestureSceneSettingActivity activity) {
        this.activity = activity;
    }

    public final void onResult(Object result) {
        // The result is cast and unboxed, so it must be a non-null Boolean.
        boolean isAvailable = ((Boolean) result).booleanValue();
        if (isAvailable) {
            AUSwitchListItem fingerPrintSwitch = this.activity.fingerprintSwitch;
            // 0 is View.VISIBLE.
            fingerPrintSwitch.setCompoundSwitchVisible(0);
            return;
        }
        // When unavailable, the switch is hidden and a sub-text is added. The row height is set to
        // -2 (WRAP_CONTENT) so the extra text fits.
        this.activity.fingerprintSwitch.setCompoundSwitchVisible(View.GONE);
        this.activity.fingerprintSwitch.setLeftSubText(this.activity.getString(R.string.fingerprint_unable_tip));
        this.activity.fingerprintSwitch.getLayoutParams().height = -2;
    }
}
