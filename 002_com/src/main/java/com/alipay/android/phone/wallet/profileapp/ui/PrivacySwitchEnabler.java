/*
 * Runnable that turns every privacy switch on the activity back on, including the real-name switch
 * disabled on confirm.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class PrivacySwitchEnabler implements Runnable {
   final PrivacyActivity activity;

   PrivacySwitchEnabler(PrivacyActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      // The same true value goes to all eight switches.
      boolean enabled = true;
      this.activity.needVerifySwitch.setSwitchEnabled(enabled);
      this.activity.showDynamicSwitch.setSwitchEnabled(enabled);
      this.activity.searchByEmailSwitch.setSwitchEnabled(enabled);
      this.activity.searchByPhoneSwitch.setSwitchEnabled(enabled);
      this.activity.searchByTbSwitch.setSwitchEnabled(enabled);
      this.activity.showFriendsSwitch.setSwitchEnabled(enabled);
      this.activity.publicRealNameSwitch.setSwitchEnabled(enabled);
      this.activity.birthdayRemindSwitch.setSwitchEnabled(enabled);
   }
}
