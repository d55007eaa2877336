/*
 * Acts on the position picked in the invite menu built by InviteMenuClickListener: 0 invites a
 * wallet friend, 1 opens the group QR code screen, 2 shares a group token. Each action is tracked
 * with the group id only after it runs. If its guard fails, nothing happens and nothing is
 * tracked. Positions outside 0 to 2 are ignored.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;

final class InviteMenuItemClickListener implements AUListDialog.OnItemClickListener
{
    final InviteMenuClickListener   inviteListener;

    InviteMenuItemClickListener(InviteMenuClickListener inviteMenuClickListener)
    {
        inviteListener = inviteMenuClickListener;
    }

    public final void onItemClick(int i)
    {
        switch(i)
        {
        case 0:
            // Only the group id is needed here, because the friend invite reads nothing from the
            // community response.
            if(inviteListener.activity.groupId != null)
            {
                GroupUtil.inviteWalletFriend(inviteListener.activity.groupId);
                GroupTracker.trackParamClick("a24.b83.c1038.d1645", inviteListener.activity.groupId);
            }
            break;
        case 1:
            // Title and logo come from baseInfo, so the response and its baseInfo must be present
            // as well as the group id.
            if(inviteListener.activity.groupId != null && inviteListener.activity.communityResp != null && inviteListener.activity.communityResp.baseInfo != null)
            {
                Intent intent1 = new Intent(inviteListener.activity, GroupQrCodeActivity_.class);
                intent1.putExtra("key_group_id", inviteListener.activity.groupId);
                intent1.putExtra("key_group_name", inviteListener.activity.communityResp.baseInfo.title);
                intent1.putExtra("key_group_icon", inviteListener.activity.communityResp.baseInfo.logoUrl);
                inviteListener.activity.mMicroApplicationContext.startActivity(inviteListener.activity.mApp, intent1);
                GroupTracker.trackParamClick("a24.b83.c1038.d1646", inviteListener.activity.groupId);
            }
            break;
        case 2:
            if(inviteListener.activity.groupId != null && inviteListener.activity.communityResp != null && inviteListener.activity.communityResp.baseInfo != null)
            {
                // Uses an empty user id when there is no current user or its id is empty, so the
                // share still goes ahead.
                String userId = "";
                if(inviteListener.activity.currentUser != null && !TextUtils.isEmpty(inviteListener.activity.currentUser.getUserId()))
                    userId = inviteListener.activity.currentUser.getUserId();
                GroupUtil.shareGroupToken(inviteListener.activity, inviteListener.activity.groupId, inviteListener.activity.communityResp.baseInfo.title, inviteListener.activity.communityResp.baseInfo.logoUrl, userId);
                GroupTracker.trackParamClick("a24.b83.c1038.d1647", inviteListener.activity.groupId);
            }
            break;
        default:
            break;
        }
    }
}
