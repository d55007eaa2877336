/*
 * Handles a tap in the floating menu by hiding the menu, then running the action stored at the
 * same position: a String is opened as a url, and a click listener receives the clicked view.
 */
package com.alipay.android.phone.wallet.buscode;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUFloatMenu;

import android.widget.AdapterView;

import java.util.List;

final class BusCodeFloatMenuItemListener implements AdapterView.OnItemClickListener {

    final AUFloatMenu menu;
    final List menuActions;
    final BusCodeActivity activity;

    BusCodeFloatMenuItemListener(BusCodeActivity busCodeActivity, AUFloatMenu aUFloatMenu, List menuActions) {
        this.activity = busCodeActivity;
        this.menu = aUFloatMenu;
        this.menuActions = menuActions;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The menu hides before the action runs, for every position.
        this.menu.hideDrop();
        // An entry is either a url to open or a click handler
        Object action = this.menuActions.get(position);
        // A null entry, or one of any other type, only hides the menu; the list must hold more
        // entries than the tapped position.
        if (action != null) {
            if (action instanceof String) {
                this.activity.presenter.openUrl((String) action, false);
            } else if (action instanceof View.OnClickListener) {
                ((View.OnClickListener) action).onClick(view);
            }
        }
    }
}
