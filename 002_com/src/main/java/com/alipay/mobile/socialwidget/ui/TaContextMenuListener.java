/*
 * Forwards the chosen context menu item index, together with the account id the listener was built
 * with, to the page's static delete confirmation method.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

final class TaContextMenuListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final String accountId;
    final TaSessionPage page;

    TaContextMenuListener(TaSessionPage taSessionPage, String str) {
        this.page = taSessionPage;
        this.accountId = str;
    }

    public final void onItemClick(int i) {
        TaSessionPage.confirmDeleteSession(this.page, i, this.accountId);
    }
}
