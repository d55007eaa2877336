/*
 * Listens to the real-name switch and, unless the activity is applying states itself, asks for
 * confirmation in an alert. The message is formatted with the activity's real-name setting count.
 * Confirm hands the new checked state to PrivacyConfirmClickListener, and cancel hands the same
 * state to ShowFriendsCancelListener.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.widget.CompoundButton;

import com.alipay.android.phone.wallet.profileapp.ResString;

final class PrivacySwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PrivacyActivity activity;

    PrivacySwitchChangeListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // While suppressSwitchListener is true, toggles come from PrivacySwitchSyncRunnable, so no
        // dialog appears.
        if (!this.activity.suppressSwitchListener) {
            PrivacyActivity privacyActivity = this.activity;
            Object[] formatArgs = new Object[1];
            // This count fills the single format slot of the message string.
            formatArgs[0] = this.activity.realNameSettingTimes;
            String message = String.format(this.activity.getString(ResString.privacy_public_real_name), formatArgs);
            String confirmText = this.activity.getString(ResString.confirm);
            PrivacyConfirmClickListener confirmListener = new PrivacyConfirmClickListener(this, isChecked);
            String cancelText = this.activity.getString(ResString.cancel);
            // Passed to alert together with the cancel listener built from the same isChecked
            // value.
            Boolean cancelable = Boolean.valueOf(false);
            Boolean canceledOnTouchOutside = Boolean.valueOf(true);
            ShowFriendsCancelListener cancelListener = new ShowFriendsCancelListener(this, isChecked);
            privacyActivity.alert(null, message, confirmText, confirmListener, cancelText, null, cancelable, canceledOnTouchOutside, cancelListener);
        }
    }
}
