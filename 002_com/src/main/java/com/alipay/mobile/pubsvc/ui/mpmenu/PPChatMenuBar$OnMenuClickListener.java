package com.alipay.mobile.pubsvc.ui.mpmenu;

import com.alipay.publiccore.core.model.account.ButtonObject;

/**
 * position is the row index, or the sub-list index when resetPopwin is false.
 */
public abstract interface PPChatMenuBar$OnMenuClickListener
{
  public abstract void onMenuItemClick(ButtonObject command, boolean resetPopwin, int position);

  public abstract void onPopMenu(ButtonObject command, int position);

  public abstract void onSwitchChat();
}
