/*
 * Handles taps on the session page drop-down menu. The menu is always hidden first. Position 0
 * opens a clear-all confirmation dialog wired to the clear confirm and cancel listeners. Position
 * 1 marks all discussion sessions read on the page executor, with no dialog.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.socialwidget.R;

final class TaMenuItemClickListener implements AdapterView.OnItemClickListener {
    final AUFloatMenu menu;
    final TaSessionPage page;

    TaMenuItemClickListener(TaSessionPage taSessionPage, AUFloatMenu aUFloatMenu) {
        this.page = taSessionPage;
        this.menu = aUFloatMenu;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.menu.hideDrop();
        // Positions other than 0 and 1 only hide the menu.
        if (i == 0) {
            TaSessionPage taSessionPage = this.page;
            String string = this.page.getString(R.string.clean_all_msg_confirm);
            String string2 = this.page.getString(R.string.clear);
            DialogInterface.OnClickListener taClearConfirmListener = new TaClearConfirmListener(this);
            String string3 = this.page.getString(R.string.cancel);
            DialogInterface.OnClickListener taClearCancelListener = new TaClearCancelListener(this);
            // The dialog title is null, and clearing starts only when its confirm button runs.
            taSessionPage.alert(null, string, string2, taClearConfirmListener, string3, taClearCancelListener);
        } else if (i == 1) {
            this.page.getExecutor().execute(new TaClearAllTask(this));
        }
    }
}
