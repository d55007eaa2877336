/*
 * Tapping a friend's icon deselects that friend: the adapter and the confirm button are then
 * brought in line with the remaining selection.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget;

final class MultiFriendSelectIconListener
  implements FriendsChooseWidget.OnIconSelectListener
{
  final MultiFriendSelectFragment fragment;
  
  MultiFriendSelectIconListener(MultiFriendSelectFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public final void onIconSelect(FriendsChooseWidget.FriendInfo friendInfo)
  {
    // The removal must come first, so that the adapter refresh and the button update both see the
    // reduced key set.
    this.fragment.selectedAccounts.remove(friendInfo.getId());
    this.fragment.multiCursorAdapter.refreshSelected(this.fragment.selectedAccounts.keySet());
    this.fragment.updateSureButtonStatus();
  }
}
