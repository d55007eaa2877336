/*
 * Relays a tap on a pop-up row to the menu bar's listener as the matching sub-button of the group
 * button set before the pop-up opened, then resets the pop-up.
 */
package com.alipay.mobile.pubsvc.ui.mpmenu;

import com.alipay.publiccore.core.model.account.ButtonObject;

import java.util.List;

class PPChatMenuBar$PopMenuItemClickListener
  implements PopMenu.OnMenuItemClikListener
{
  ButtonObject button;
  final PPChatMenuBar menuBar;

  PPChatMenuBar$PopMenuItemClickListener(PPChatMenuBar menuBar)
  {
    this.menuBar = menuBar;
  }

  public void onMenuClicked(int position)
  {
    if (this.button != null)
    {
      List subButtons = this.button.subButton;
      // A row position past the end of the sub-button list reports nothing, but the pop-up is
      // still reset.
      if ((subButtons != null) && (position < subButtons.size()))
      {
        ButtonObject clickedButton = (ButtonObject)subButtons.get(position);
        if (this.menuBar.menuClickListener != null)
          this.menuBar.menuClickListener.onMenuItemClick(clickedButton, false, position);
      }
      this.menuBar.resetPopState();
    }
  }
}
