/*
 * Click listener that forwards the clicked view and the menu item bound at creation to the
 * activity's onMenuItemClick.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.MenuItemInfo;

final class MenuItemClickListener implements OnClickListener {
    final MenuItemInfo menuItem;
    final PassDetailActivity activity;

    MenuItemClickListener(PassDetailActivity pda, MenuItemInfo netInfo) {
        this.activity = pda;
        this.menuItem = netInfo;
    }

    public final void onClick(View view) {
        // The clicked view is passed as the anchor, so one handler serves both inline and popup
        // menu items.
        this.activity.onMenuItemClick(view, this.menuItem);
    }
}
