/*
 * Handles taps on the private message page's drop-down menu. The menu is always hidden first, then
 * the item position picks the action. Position 0 opens a confirm dialog wired to the clear confirm
 * and cancel listeners. Position 1 logs the click and marks all messages read at once.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.util.LogAgentUtil;

final class PrivateMsgItemClickListener implements AdapterView.OnItemClickListener {
    final AUFloatMenu menu;
    final PrivateMsgSessionPage page;

    PrivateMsgItemClickListener(PrivateMsgSessionPage privateMsgSessionPage, AUFloatMenu aUFloatMenu) {
        this.page = privateMsgSessionPage;
        this.menu = aUFloatMenu;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.menu.hideDrop();
        // Clearing goes through a confirmation dialog, while mark-as-read needs none. Positions
        // other than 0 and 1 only hide the menu.
        if (i == 0) {
            PrivateMsgSessionPage privateMsgSessionPage = this.page;
            String string = this.page.getString(R.string.clean_all_privatemsg_confirm);
            String string2 = this.page.getString(R.string.clear);
            DialogInterface.OnClickListener privateMsgClearConfirmListener = new PrivateMsgClearConfirmListener(this);
            String string3 = this.page.getString(R.string.cancel);
            DialogInterface.OnClickListener privateMsgClearCancelListener = new PrivateMsgClearCancelListener(this);
            // The dialog title is null. The message and button labels come from string resources,
            // and nothing is deleted until the confirm listener runs.
            privateMsgSessionPage.alert(null, string, string2, privateMsgClearConfirmListener, string3, privateMsgClearCancelListener);
        } else if (i == 1) {
            LogAgentUtil.logMarkAsReadClick();
            this.page.markAllRead();
        }
    }
}
