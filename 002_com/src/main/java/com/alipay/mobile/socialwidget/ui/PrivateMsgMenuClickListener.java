/*
 * When the button is clicked, shows the float menu with the given items, anchored to the right
 * icon view of the page title bar.
 */
package com.alipay.mobile.socialwidget.ui;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUFloatMenu;

import java.util.ArrayList;

final class PrivateMsgMenuClickListener implements View.OnClickListener {
    final ArrayList items;
    final AUFloatMenu menu;
    final PrivateMsgSessionPage page;

    PrivateMsgMenuClickListener(PrivateMsgSessionPage privateMsgSessionPage, AUFloatMenu aUFloatMenu, ArrayList arrayList) {
        this.page = privateMsgSessionPage;
        this.menu = aUFloatMenu;
        this.items = arrayList;
    }

    public final void onClick(View view) {
        // The anchor view is read from the title bar at click time, not when the listener is
        // built.
        this.menu.showDrop(this.page.titleBar.getRightButtonIconView(), this.items);
    }
}
