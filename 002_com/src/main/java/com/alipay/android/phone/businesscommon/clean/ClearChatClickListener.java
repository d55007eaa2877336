/*
 * Asks for confirmation before deleting the selected chats. It shows a notice dialog with delete
 * and cancel buttons, and only the positive button leads on to the deletion.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.view.View;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * 清理聊天记录
 */
final class ClearChatClickListener implements View.OnClickListener {
    final CleanChattingUI ui;

    ClearChatClickListener(CleanChattingUI cleanChattingUI) {
        this.ui = cleanChattingUI;
    }

    /**
     * No listener is set for cancel, so only confirming reaches deleteSelectedChats.
     */
    public final void onClick(View view) {
        APNoticePopDialog alipayNoticePopDialog = new APNoticePopDialog(this.ui, null, this.ui.getString(R.string.alipay_space_del_chat_notice), this.ui.getString(R.string.clean_del),
                this.ui.getString(R.string.clean_cancel));
        // 删除所选聊天记录
        alipayNoticePopDialog.setPositiveListener(new ClearChatConfirmListener(this));
        alipayNoticePopDialog.show();
    }
}
