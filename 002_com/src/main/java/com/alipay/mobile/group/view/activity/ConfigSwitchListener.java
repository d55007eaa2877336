/*
 * Saves a config switch as the string "1" or "0". Once the user has touched a switch, it also
 * clears the positive count on dmBadgeView.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.CompoundButton;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobilecommunity.common.service.rpc.model.ConfigItem;

final class ConfigSwitchListener implements CompoundButton.OnCheckedChangeListener {
   final GroupSettingActivity activity;

   final ConfigItem item;

   ConfigSwitchListener(final GroupSettingActivity activity, final ConfigItem item) {
      this.activity = activity;
      this.item = item;
   }

   public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
      String value;
      if(isChecked) {
         value = "1";
      } else {
         value = "0";
      }

      // The SwitchRestoreRunnable, built with the switch and its new state, is the callback passed
      // to saveConfigItem.
      this.activity.saveConfigItem(this.item.key, value, new SwitchRestoreRunnable(this, buttonView, isChecked));
      // The count is reset only when a badge view exists and its count is positive; the view is
      // then redrawn in point style with the updated badgeCount.
      if(this.activity.dmBadgeView != null && this.activity.badgeCount > 0) {
         GroupSettingActivity.resetBadgeCount(this.activity);
         this.activity.dmBadgeView.setStyleAndMsgCount(BadgeStyle.POINT, this.activity.badgeCount);
      }

   }
}
