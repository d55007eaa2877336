/*
 * Deletes the selected chat caches behind a progress dialog and refreshes the list. It then posts
 * the success dialog to the chat list view so the dialog runs on the UI thread.
 */
package com.alipay.android.phone.businesscommon.clean;

final class ClearChatTask implements Runnable {
    final CleanChattingUI ui;

    ClearChatTask(CleanChattingUI cleanChattingUI) {
        this.ui = cleanChattingUI;
    }

    public final void run() {
        this.ui.showProgressDialog(null);
        this.ui.deleteSelectedCaches();
        this.ui.dismissProgressDialog();
        this.ui.refreshList();
        this.ui.chatList.post(new ClearSuccessTask(this));
    }
}
