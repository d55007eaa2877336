/*
 * Handles the delete-and-exit button. It asks the framework AuthService for the logged-in user and
 * compares that user's id with the group's creator id to choose which dialog to show.
 */
package com.alipay.mobile.group.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.group.GroupStringIds;

final class DeleteGroupClickListener implements OnClickListener {
   final GroupSettingActivity activity;

   DeleteGroupClickListener(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onClick(final View view) {
      GroupSettingActivity settingActivity = this.activity;
      // The service is looked up by interface name from the application's micro application
      // context on each click.
      AuthService authService = (AuthService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
      // If no user is logged in or the user info is missing, the click does nothing and no dialog
      // appears.
      if(authService.isLogin() && authService.getUserInfo() != null) {
         String userId = authService.getUserInfo().getUserId();
         // The creator of the group cannot leave it
         if(TextUtils.equals(userId, settingActivity.communityInfo.baseInfo.createUserId)) {
            // The creator only gets an informational alert with a confirm button that has no
            // listener.
            settingActivity.alert(null, settingActivity.getString(GroupStringIds.can_not_delete), settingActivity.getString(GroupStringIds.confirm), null, null, null);
         } else {
            // Other members get a confirm/cancel alert; confirming runs ExitGroupDialogListener,
            // and cancel has no listener.
            settingActivity.alert(null, settingActivity.getString(GroupStringIds.delete_and_exit_group), settingActivity.getString(GroupStringIds.confirm), new ExitGroupDialogListener(settingActivity), settingActivity.getString(GroupStringIds.cancel), null);
         }
      }
   }
}
