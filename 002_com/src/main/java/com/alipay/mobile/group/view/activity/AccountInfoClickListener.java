/*
 * Handles a tap on the account info entry by opening a fixed platform scheme URL. The encoded url
 * parameter ends in "id=", so the community id is appended directly to it.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.emotion.util.JumpUtil;

final class AccountInfoClickListener implements OnClickListener {
   final GroupSettingActivity_ activity;

   AccountInfoClickListener(final GroupSettingActivity_ activity) {
      this.activity = activity;
   }

   public final void onClick(final View view) {
      GroupSettingActivity settingActivity = this.activity;
      String url = "alipays://platformapi/startapp?appId=20000917&so=NO&appClearTop=false&startMultApp=YES&url=%2Fwww%2Fcircle%2Faccount_info.htm%3Fid%3D";

      try {
         // Any Throwable from the jump is caught and logged under the settings tag, so a bad URL
         // never escapes onClick.
         JumpUtil.startH5OrActivty(url + settingActivity.communityId);
      } catch (Throwable e) {
         LogCatLog.e("GroupSettingActivity", e);
      }

   }
}
