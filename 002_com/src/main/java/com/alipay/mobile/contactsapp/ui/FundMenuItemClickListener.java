/*
 * Handles taps in the fund manager's float menu. Each tap closes the menu, and position 0 opens
 * CreateFundsGroupActivity in edit mode for the current group.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.antui.dialog.AUFloatMenu;

final class FundMenuItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AUFloatMenu menu;
  final GroupFundManagerActivity activity;

  FundMenuItemClickListener(GroupFundManagerActivity activity, AUFloatMenu menu)
  {
    this.activity = activity;
    this.menu = menu;
  }

  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Hidden before acting, so any tap, including positions with no action, closes the menu.
    this.menu.hideDrop();
    if (position == 0)
    {
      // Passes group_id and an actionType of "Fund_Edit_Entry" as extras; the activity starts
      // through the micro-application context, with mApp as the owner.
      Bundle extras = new Bundle();
      extras.putString("group_id", this.activity.groupId);
      extras.putString("actionType", "Fund_Edit_Entry");
      Intent intent = new Intent(this.activity.context, CreateFundsGroupActivity.class);
      intent.putExtras(extras);
      this.activity.mApp.getMicroApplicationContext().startActivity(this.activity.mApp, intent);
    }
  }
}
