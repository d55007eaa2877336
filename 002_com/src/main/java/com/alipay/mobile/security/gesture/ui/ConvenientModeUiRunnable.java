/*
 * Runnable that switches the scene setting screen to convenient mode. It clears the no-mode and
 * launcher rows, highlights the convenient row, shows the setting area, syncs both switches with
 * the registered authentication modes and swaps the running animations. Each row's radio,
 * select-item layout, arrow and button layout are set together so that the row looks consistent.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.gesturebiz.R;

import java.util.Set;

final class ConvenientModeUiRunnable implements Runnable {
    final GestureSceneSettingActivity activity;

    ConvenientModeUiRunnable(GestureSceneSettingActivity gestureSceneSettingActivity) {
        this.activity = gestureSceneSettingActivity;
    }

    public final void run() {
        // The tip text depends on hasFingerprintEntrance; without it the pattern-only wording is
        // used.
        if (this.activity.hasFingerprintEntrance) {
            this.activity.modeTipText.setText(R.string.gesture_convenient_mode_tips);
        } else {
            this.activity.modeTipText.setText(R.string.gesture_convenient_mode_tips_only_pattern);
        }
        // The other two rows get the normal node icon and transparent backgrounds, so only one row
        // looks selected.
        this.activity.noModeRadio.setChecked(false);
        this.activity.noModeRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_normal), null, null, null);
        this.activity.noModeSelectItemLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.leftArrow.setVisibility(View.GONE);
        this.activity.noModeRbtLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.launcherRadio.setChecked(false);
        this.activity.launcherRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_normal), null, null, null);
        this.activity.launcherSelectItemLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.centerArrow.setVisibility(View.GONE);
        this.activity.launcherRbtLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.convenientRadio.setChecked(true);
        this.activity.convenientRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_selected), null, null, null);
        this.activity.convenientSelectItemLayout.setBackgroundResource(R.drawable.gesture_scene_select_bg);
        // Only the arrow under the convenient row is visible.
        this.activity.rightArrow.setVisibility(View.VISIBLE);
        this.activity.convenientRbtLayout.setBackgroundResource(R.drawable.radiobutton_node_bg);
        this.activity.settingArea.setVisibility(View.VISIBLE);
        // The registered set is read once and used for both switches, so both reflect the same
        // snapshot.
        Set<AuthenticateMode> set = this.activity.gestureService.getRegisteredAuthModeSet();
        if (set.contains(AuthenticateMode.GESTURE)) {
            this.activity.gestureSwitch.setSwitchStatus(true);
            // The gesture setting item is shown only when GESTURE is registered.
            this.activity.gestureSettingItem.setVisibility(View.VISIBLE);
        } else {
            this.activity.gestureSwitch.setSwitchStatus(false);
            this.activity.gestureSettingItem.setVisibility(View.GONE);
        }
        this.activity.fingerprintSwitch.setSwitchStatus(set.contains(AuthenticateMode.FINGERPRINT));
        // The animations follow the selected row, so only the convenient one is left running.
        this.activity.startConvenientAnimation();
        this.activity.stopNoModeAnimation();
        this.activity.stopLauncherAnimation();
    }
}
