/*
 * Handles a click on the add-shortcut entry by writing a debug log line and then asking
 * GroupSettingActivity.installShortcut to install a shortcut for the held activity.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;

final class AddShortCutClickListener implements OnClickListener {
   final GroupSettingActivity activity;

   AddShortCutClickListener(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onClick(final View view) {
      // The log runs before the install call, so the tap is recorded even if installShortcut
      // throws.
      LogCatLog.d("GroupSettingActivity", "add short cut");
      GroupSettingActivity.installShortcut(this.activity);
   }
}
