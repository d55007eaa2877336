/*
 * Dialog button handler that keeps a session action code and an account id. On any click, whatever
 * the button index, it runs the matching removal on the page executor through a task.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

final class TaSessionDialogClickListener implements DialogInterface.OnClickListener {
    final int action;
    final String accountId;
    final TaSessionPage page;

    TaSessionDialogClickListener(TaSessionPage taSessionPage, int i, String str) {
        this.page = taSessionPage;
        this.action = i;
        this.accountId = str;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.page.getExecutor().execute(new TaSessionDialogClickTask(this));
    }
}
