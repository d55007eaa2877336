/*
 * Performs the removal chosen in the dialog listener on the page executor.
 */
package com.alipay.mobile.socialwidget.ui;

final class TaSessionDialogClickTask implements Runnable {
    final TaSessionDialogClickListener listener;

    TaSessionDialogClickTask(TaSessionDialogClickListener taSessionDialogClickListener) {
        this.listener = taSessionDialogClickListener;
    }

    public final void run() {
        // Action 1 removes a discussion session and action 2 a private session for the account id.
        // Other values do nothing.
        if (this.listener.action == 1) {
            TaSessionPage.removeDiscussionSession(this.listener.accountId);
        } else if (this.listener.action == 2) {
            TaSessionPage.removePrivateSession(this.listener.accountId);
        }
    }
}
