/*
 * Copies the activity's stored privacy flags onto its switches and hints, with listeners muted.
 * The friends switch is shown or hidden from accountInfo. The three search switches are set only
 * when the matching email, phone or Taobao name exists. The mute flag is raised first and cleared
 * last, so the real-name listener opens no confirmation dialog for these changes.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class PrivacySwitchSyncRunnable implements Runnable {
   final PrivacyActivity activity;

   PrivacySwitchSyncRunnable(PrivacyActivity activity) {
      this.activity = activity;
   }

   public final void run() {
      // Switch listeners ignore the changes made while the states are applied here
      this.activity.suppressSwitchListener = true;
      this.activity.needVerifySwitch.setSwitchStatus(this.activity.needVerify);
      this.activity.showDynamicSwitch.setSwitchStatus(this.activity.showDynamicToStranger);
      this.activity.showFriendsSwitch.setSwitchStatus(this.activity.showFriendsToOthers);
      this.activity.publicRealNameSwitch.setSwitchStatus(this.activity.publicRealName);
      this.activity.birthdayRemindSwitch.setSwitchStatus(this.activity.birthdayRemind);
      // Hints follow the switch states just applied, so they must come after the setSwitchStatus
      // calls.
      this.activity.updateBirthdayRemindHint(this.activity.birthdayRemind, false);
      this.activity.updateRealNameHint(this.activity.publicRealName);
      // The friends switch shows only when accountInfo
      // allows it.
      if(!this.activity.accountInfo.isShowFriendsToOthersSwitch) {
         this.activity.showFriendsSwitch.setVisibility(View.GONE);
      } else {
         this.activity.showFriendsSwitch.setVisibility(View.VISIBLE);
      }

      // Runs after the visibility choice above.
      this.activity.updateFriendsVisibility();
      // Without an email the email switch keeps whatever state it had; the phone and Taobao
      // switches below follow the same rule.
      if(this.activity.haveEmail) {
         this.activity.searchByEmailSwitch.setSwitchStatus(this.activity.canSearchByEmail);
      }

      if(this.activity.havePhone) {
         this.activity.searchByPhoneSwitch.setSwitchStatus(this.activity.canSearchByPhoneNum);
      }

      if(this.activity.haveTbName) {
         this.activity.searchByTbSwitch.setSwitchStatus(this.activity.canSearchByTb);
      }

      // Cleared only after every switch is set, so later user toggles reach the listeners again.
      this.activity.suppressSwitchListener = false;
   }
}
