/*
 * Click listener for the join confirm dialog that opens the failed response's actionUrl; because
 * which is never checked, every button does the same thing.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.content.DialogInterface;

import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobilecommunity.common.service.rpc.resp.JoinCommunityResp;

/**
 * 申请加入操作的确认对话框按钮监听器。
 *
 */
final class JoinDialogListener implements DialogInterface.OnClickListener {
    final JoinCommunityCallback owner;
    final JoinCommunityResp resp;

    JoinDialogListener(JoinCommunityCallback owner, JoinCommunityResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        JumpUtil.startH5OrActivty(resp.actionUrl);
    }
}
