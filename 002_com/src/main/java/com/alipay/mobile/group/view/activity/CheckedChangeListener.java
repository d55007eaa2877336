/*
 * Reacts to a switch change by scheduling a FriendTabUpdateRunnable, with the new checked state,
 * on the presenter's executor.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   final GroupSettingActivity activity;

   CheckedChangeListener(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
      // Without a presenter there is no executor, so the change is ignored.
      if(this.activity.presenter != null) {
         this.activity.presenter.getExecutor().execute(new FriendTabUpdateRunnable(this, isChecked));
      }

   }
}
