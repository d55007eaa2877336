/*
 * Positive-button callback of the delete-chats confirmation dialog; it hands the deletion to the
 * chatting screen's deleteSelectedChats.
 */
package com.alipay.android.phone.businesscommon.clean;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

/**
 * 清理聊天记录确认监听器
 */
final class ClearChatConfirmListener implements OnClickPositiveListener {
    final ClearChatClickListener owner;

    ClearChatConfirmListener(ClearChatClickListener clickListener) {
        this.owner = clickListener;
    }

    public final void onClick() {
        CleanChattingUI.deleteSelectedChats(owner.ui);
    }
}
