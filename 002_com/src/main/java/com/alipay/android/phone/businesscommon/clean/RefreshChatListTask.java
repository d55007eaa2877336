/*
 * Reloads the chat adapter from CleanUI's current chat list, redraws it, then updates the buttons.
 * If there is no adapter yet, only the buttons are updated.
 */
package com.alipay.android.phone.businesscommon.clean;

final class RefreshChatListTask implements Runnable {
    final CleanChattingUI ui;

    RefreshChatListTask(CleanChattingUI cleanChattingUI) {
        this.ui = cleanChattingUI;
    }

    public final void run() {
        if (this.ui.adapter != null) {
            ChatListAdapter adapter = this.ui.adapter;
            adapter.chats = CleanUI.getChatInfos();
            adapter.notifyDataSetChanged();
        }
        this.ui.updateButtons();
    }
}
