/*
 * Click listener that drops the stored float menu, with the stored item list, down from the right
 * icon of the page's title bar. The icon is looked up at click time, not at construction.
 */
package com.alipay.mobile.socialwidget.ui;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUFloatMenu;

import java.util.ArrayList;

final class TaFloatMenuClickListener implements View.OnClickListener {
    final AUFloatMenu menu;
    final ArrayList list;
    final TaSessionPage page;

    TaFloatMenuClickListener(TaSessionPage taSessionPage, AUFloatMenu aUFloatMenu, ArrayList arrayList) {
        this.page = taSessionPage;
        this.menu = aUFloatMenu;
        this.list = arrayList;
    }

    public final void onClick(View view) {
        this.menu.showDrop(this.page.titleBar.getRightButtonIconView(), this.list);
    }
}
