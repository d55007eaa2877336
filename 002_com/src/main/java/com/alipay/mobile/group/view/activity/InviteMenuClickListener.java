/*
 * Shows the invite menu dialog for a group. The three items are added in a fixed order: friend, QR
 * code, invite code. InviteMenuItemClickListener acts on positions 0, 1 and 2, so the order here
 * and there must match.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.ArrayList;
import java.util.List;

final class InviteMenuClickListener implements View.OnClickListener
{
    final QueryCommunityResp    resp;
    final GroupHomeActivity     activity;

    InviteMenuClickListener(GroupHomeActivity groupHomeActivity, QueryCommunityResp queryCommunityResp)
    {
        activity = groupHomeActivity;
        resp = queryCommunityResp;
    }

    public final void onClick(View view)
    {
        // Ignores the click while a previous menu dialog is still showing or the activity is
        // finishing, so dialogs neither stack nor open on a closing screen.
        if(activity.menuDialog != null && activity.menuDialog.isShowing() || activity.isFinishing())
            return;
        List list = new ArrayList();
        list.add(new PopMenuItem(activity.getString(GroupStringIds.invite_wallet_friend)));
        list.add(new PopMenuItem(activity.getString(GroupStringIds.invite_wallet_qrcode)));
        list.add(new PopMenuItem(activity.getString(GroupStringIds.invite_wallet_ivcode)));
        String charsequence = null;
        if(resp.baseInfo != null)
            charsequence = resp.baseInfo.memberLimitText;
        // The member-limit text becomes the dialog title only when baseInfo and the text are both
        // non-null; otherwise the untitled constructor is used, and either dialog is kept on the
        // activity for the next click's check.
        if(charsequence != null)
            activity.menuDialog = new AUListDialog(charsequence, list, activity);
        else
            activity.menuDialog = new AUListDialog(list, activity);
        activity.menuDialog.setOnItemClickListener(new InviteMenuItemClickListener(this));
        activity.menuDialog.show();
        GroupTracker.trackParamClick("a24.b409.c1039.d1649", activity.groupId);
        LogCatLog.e("GroupHomeActivity", "invite is clicked");
    }
}
