/*
 * Handles the QR code pop-up menu. Position 0 shares the code to a friend and position 1 saves it
 * to the album. Each is followed by its own tracking click with the group id, and other positions
 * are ignored.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.group.util.GroupTracker;

final class GroupQrCodeMenuItemClickListener
  implements APPopMenu.OnItemClickListener
{
  final GroupQrCodeActivity activity;
  
  GroupQrCodeMenuItemClickListener(GroupQrCodeActivity paramGroupQrCodeActivity)
  {
    this.activity = paramGroupQrCodeActivity;
  }
  
  public final void onItemClick(int paramInt)
  {
    switch (paramInt)
    {
    case 0:
      GroupQrCodeActivity.shareToFriend(this.activity);
      GroupTracker.trackParamClick("a24.b83.c217.d278", this.activity.groupId);
      break;
    case 1:
      GroupQrCodeActivity.saveToAlbum(this.activity);
      GroupTracker.trackParamClick("a24.b83.c217.d279", this.activity.groupId);
      break;
    default:
      break;
    }
  }
}
