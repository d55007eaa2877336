/*
 * When an icon in the FriendsChooseWidget is tapped, looks up the icon's id in selectedAccounts
 * and passes the matching account to refreshSelectionUi with the flags true and false.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;

final class MultiCombinedSelectIconListener
  implements FriendsChooseWidget.OnIconSelectListener
{
  final MultiCombinedSelectFragment fragment;
  
  MultiCombinedSelectIconListener(MultiCombinedSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onIconSelect(FriendsChooseWidget.FriendInfo friendInfo)
  {
    ContactAccount account = this.fragment.selectedAccounts.get(friendInfo.getId());
    this.fragment.refreshSelectionUi(true, account, false);
  }
}
