/*
 * Dispatches selections from the profile page's single-choice context menu: each known item id
 * logs its own click event and then opens the account info page, a reminder history list through a
 * scheme, or the chat page.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;

final class ContextMenuListener
  implements SingleChoiceContextMenu.ItemChoiceSelectListener
{
  final ProfilePageBinder activity;

  ContextMenuListener(ProfilePageBinder profilePageBinder)
  {
    this.activity = profilePageBinder;
  }

  public final void onItemClick(int itemId)
  {
    switch (itemId)
    {
    default:
      return;
    case 1:
      SpmLogger.spmClick("a21.b380.c5467.d8622", null, null, null, null);
      this.activity.openAccountInfoPage();
      return;
    case 2:
      SpmLogger.spmClick("a21.b380.c5467.d8623", null, null, null, null);
      ProfileNavigator.processScheme("alipays://platformapi/startapp?appId=20000286&target=remindMessageList&actionType=check_history&source=profile");
      return;
    // Item 3 has no statement inside the switch, so control falls to the lines after it; any
    // unknown id returns early from the default branch and does nothing.
    case 3:
    }
    SpmLogger.spmClick("a21.b380.c5467.d8624", null, null, null, null);
    this.activity.openChatPage();
  }
}
