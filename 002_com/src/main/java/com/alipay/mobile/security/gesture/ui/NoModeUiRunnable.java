/*
 * Runnable that switches the scene setting screen to no mode. It marks the no-mode row selected,
 * clears the launcher and convenient rows, and hides the setting area instead of syncing it. No
 * authentication mode set is read, so the switches keep whatever status they already had.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;
import com.alipay.mobile.gesturebiz.R;

final class NoModeUiRunnable implements Runnable {
    final GestureSceneSettingActivity activity;

    NoModeUiRunnable(GestureSceneSettingActivity gestureSceneSettingActivity) {
        this.activity = gestureSceneSettingActivity;
    }

    public final void run() {
        // Same tip choice as the other modes: the fingerprint wording is used only when
        // hasFingerprintEntrance is true.
        if (this.activity.hasFingerprintEntrance) {
            this.activity.modeTipText.setText(R.string.gesture_no_mode_tips);
        } else {
            this.activity.modeTipText.setText(R.string.gesture_no_mode_tips_only_pattern);
        }
        this.activity.noModeRadio.setChecked(true);
        this.activity.noModeRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_selected), null, null, null);
        this.activity.noModeSelectItemLayout.setBackgroundResource(R.drawable.gesture_scene_select_bg);
        // Only the arrow under the selected row shows.
        this.activity.leftArrow.setVisibility(View.VISIBLE);
        this.activity.noModeRbtLayout.setBackgroundResource(R.drawable.radiobutton_node_bg);
        // The launcher and convenient rows get normal icons, transparent backgrounds and hidden
        // arrows, so no other row looks selected.
        this.activity.launcherRadio.setChecked(false);
        this.activity.launcherRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_normal), null, null, null);
        this.activity.launcherSelectItemLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.centerArrow.setVisibility(View.GONE);
        this.activity.launcherRbtLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.convenientRadio.setChecked(false);
        this.activity.convenientRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_normal), null, null, null);
        this.activity.convenientSelectItemLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.rightArrow.setVisibility(View.GONE);
        this.activity.convenientRbtLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.startNoModeBubble();
        this.activity.stopLauncherAnimation();
        this.activity.hideConvenientMode();
        // Unlike the launcher and convenient runnables, this one leaves the setting area hidden.
        this.activity.settingArea.setVisibility(View.GONE);
    }
}
