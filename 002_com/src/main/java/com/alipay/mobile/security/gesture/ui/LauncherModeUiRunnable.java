/*
 * Runnable that switches the scene setting screen to launcher mode. It marks the launcher row
 * selected, clears the no-mode and convenient rows, shows the setting area and syncs both switches
 * to the registered authentication modes. Unlike the convenient counterpart, it starts a bubble
 * instead of an animation, and it hides convenient mode instead of stopping a launcher animation.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;
import com.alipay.mobile.framework.service.ext.security.AuthenticateMode;
import com.alipay.mobile.gesturebiz.R;

import java.util.Set;

final class LauncherModeUiRunnable implements Runnable {
    final GestureSceneSettingActivity activity;

    LauncherModeUiRunnable(GestureSceneSettingActivity gestureSceneSettingActivity) {
        this.activity = gestureSceneSettingActivity;
    }

    public final void run() {
        // Uses the fingerprint-aware tip wording when hasFingerprintEntrance is set, and the
        // pattern-only wording otherwise.
        if (this.activity.hasFingerprintEntrance) {
            this.activity.modeTipText.setText(R.string.gesture_launcher_mode_tips);
        } else {
            this.activity.modeTipText.setText(R.string.gesture_launcher_mode_tips_only_pattern);
        }
        this.activity.noModeRadio.setChecked(false);
        this.activity.noModeRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_normal), null, null, null);
        this.activity.noModeSelectItemLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.leftArrow.setVisibility(View.GONE);
        this.activity.noModeRbtLayout.setBackgroundResource(R.color.gesture_transparent);
        // The selected row gets a checked radio, the selected node icon, the select background, a
        // visible centre arrow and the node button background.
        this.activity.launcherRadio.setChecked(true);
        this.activity.launcherRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_selected), null, null, null);
        this.activity.launcherSelectItemLayout.setBackgroundResource(R.drawable.gesture_scene_select_bg);
        this.activity.centerArrow.setVisibility(View.VISIBLE);
        this.activity.launcherRbtLayout.setBackgroundResource(R.drawable.radiobutton_node_bg);
        // The other rows get the normal icon, transparent backgrounds and hidden arrows, so
        // centerArrow is the only arrow left visible.
        this.activity.convenientRadio.setChecked(false);
        this.activity.convenientRadio.setCompoundDrawablesWithIntrinsicBounds(this.activity.getResources().getDrawable(R.drawable.gesture_node_normal), null, null, null);
        this.activity.convenientSelectItemLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.rightArrow.setVisibility(View.GONE);
        this.activity.convenientRbtLayout.setBackgroundResource(R.color.gesture_transparent);
        this.activity.settingArea.setVisibility(View.VISIBLE);
        // One read of the registered set drives both switches, and GESTURE also decides whether
        // the gesture setting item is shown.
        Set<AuthenticateMode> set = this.activity.gestureService.getRegisteredAuthModeSet();
        if (set.contains(AuthenticateMode.GESTURE)) {
            this.activity.gestureSwitch.setSwitchStatus(true);
            this.activity.gestureSettingItem.setVisibility(View.VISIBLE);
        } else {
            this.activity.gestureSwitch.setSwitchStatus(false);
            this.activity.gestureSettingItem.setVisibility(View.GONE);
        }
        this.activity.fingerprintSwitch.setSwitchStatus(set.contains(AuthenticateMode.FINGERPRINT));
        // The no-mode animation stops and convenient mode is hidden, so only the launcher effect
        // remains.
        this.activity.startLauncherBubble();
        this.activity.stopNoModeAnimation();
        this.activity.hideConvenientMode();
    }
}
