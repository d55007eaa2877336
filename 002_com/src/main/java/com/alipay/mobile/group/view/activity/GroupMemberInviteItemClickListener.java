/*
 * Handles a choice in the member invite dialog, reading the community details from the member
 * activity through the outer click listener. Position 0 invites a wallet friend, 1 opens the QR
 * code screen, and 2 shares a group token. Each choice sends its own tracking click, and any other
 * position does nothing.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;

final class GroupMemberInviteItemClickListener
  implements AUListDialog.OnItemClickListener
{
  final GroupMemberInviteClickListener listener;
  
  GroupMemberInviteItemClickListener(GroupMemberInviteClickListener paramGroupMemberInviteClickListener)
  {
    this.listener = paramGroupMemberInviteClickListener;
  }
  
  public final void onItemClick(int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      GroupUtil.inviteWalletFriend(this.listener.activity.communityId);
      GroupTracker.trackParamClick("a24.b83.c1038.d1645", this.listener.activity.communityId);
      break;
    case 1:
      {
        // The QR code screen receives the community id, scene name and logo URL as its group id,
        // name and icon extras. It is started through the micro-application context with the
        // activity's app.
        Intent localIntent = new Intent(this.listener.activity, GroupQrCodeActivity_.class);
        localIntent.putExtra("key_group_id", this.listener.activity.communityId);
        localIntent.putExtra("key_group_name", this.listener.activity.sceneName);
        localIntent.putExtra("key_group_icon", this.listener.activity.logoUrl);
        this.listener.activity.mMicroApplicationContext.startActivity(this.listener.activity.mApp, localIntent);
        GroupTracker.trackParamClick("a24.b83.c1038.d1646", this.listener.activity.communityId);
        break;
      }
    case 2:
      GroupUtil.shareGroupToken(this.listener.activity, this.listener.activity.communityId, this.listener.activity.sceneName, this.listener.activity.logoUrl, this.listener.activity.fromUserId);
      GroupTracker.trackParamClick("a24.b83.c1038.d1647", this.listener.activity.communityId);
      break;
    default:
      break;
    }
  }
}
