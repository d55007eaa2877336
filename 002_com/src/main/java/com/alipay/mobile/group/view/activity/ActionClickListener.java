/*
 * Forwards each click to openMemberList on the activity passed at construction; the listener holds
 * no other state and ignores the clicked view.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class ActionClickListener implements OnClickListener {
   final GroupSettingActivity activity;

   ActionClickListener(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onClick(final View view) {
      this.activity.openMemberList();
   }
}
