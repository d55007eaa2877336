package com.alipay.mobile.contactsapp.ui;

import android.view.View;

import com.alipay.mobile.antui.dialog.AUFloatMenu;

import java.util.ArrayList;

/**
 * Title-bar click listener that opens the fund manager's float menu as a drop-down, anchored at
 * the right button icon, with the menu items captured when the listener was built.
 */
final class FundMenuClickListener
  implements View.OnClickListener
{
  final AUFloatMenu menu;
  final ArrayList menuItems;
  final GroupFundManagerActivity activity;

  FundMenuClickListener(GroupFundManagerActivity activity, AUFloatMenu menu, ArrayList menuItems)
  {
    this.activity = activity;
    this.menu = menu;
    this.menuItems = menuItems;
  }

  public final void onClick(View view)
  {
    this.menu.showDrop(this.activity.titleBar.getRightButtonIconView(), this.menuItems);
  }
}
