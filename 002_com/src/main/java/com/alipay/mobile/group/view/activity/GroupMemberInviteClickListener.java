/*
 * Click handler for the member screen's invite button. It shows a list dialog with three invite
 * choices and records a tracking click with the community id. GroupMemberInviteItemClickListener
 * switches on the item positions 0, 1 and 2 (wallet friend, QR code, invite code), so their order
 * here must match.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupTracker;

import java.util.ArrayList;

final class GroupMemberInviteClickListener
  implements View.OnClickListener
{
  final GroupMemberActivity activity;
  
  GroupMemberInviteClickListener(GroupMemberActivity paramGroupMemberActivity)
  {
    this.activity = paramGroupMemberActivity;
  }
  
  public final void onClick(View paramView)
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.add(new PopMenuItem(this.activity.getString(GroupStringIds.invite_wallet_friend)));
    localArrayList.add(new PopMenuItem(this.activity.getString(GroupStringIds.invite_wallet_qrcode)));
    localArrayList.add(new PopMenuItem(this.activity.getString(GroupStringIds.invite_wallet_ivcode)));
    AUListDialog localAUListDialog;
    // When the activity has a member-limit text, the dialog is built with that text ahead of the
    // items; otherwise it gets the items alone.
    if (this.activity.memberLimitText != null) {
      localAUListDialog = new AUListDialog(this.activity.memberLimitText, localArrayList, this.activity);
    } else {
      localAUListDialog = new AUListDialog(localArrayList, this.activity);
    }
    localAUListDialog.setOnItemClickListener(new GroupMemberInviteItemClickListener(this));
    localAUListDialog.show();
    GroupTracker.trackParamClick("a24.b409.c1039.d1649", this.activity.communityId);
  }
}
