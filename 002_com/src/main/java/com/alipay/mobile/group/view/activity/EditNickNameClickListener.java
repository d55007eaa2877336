/*
 * Opens the nickname edit dialog for one community, prefilled with the current nickName from
 * communityInfo and with notice text from GroupSettingActivity.getNicknameNotice.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.group.GroupStringIds;

final class EditNickNameClickListener implements OnClickListener {
   final GroupSettingActivity activity;
   final String communityId;

   EditNickNameClickListener(final GroupSettingActivity activity, final String communityId) {
      this.activity = activity;
      this.communityId = communityId;
   }

   public final void onClick(final View view) {
      // The title comes from string resources, and the last argument is passed as null.
      this.activity.showEditNickDialog(
              this.communityId,
              this.activity.getString(GroupStringIds.group_edit_nick_title),
              this.activity.communityInfo.nickName,
              GroupSettingActivity.getNicknameNotice(this.activity),
              null
      );
   }
}
