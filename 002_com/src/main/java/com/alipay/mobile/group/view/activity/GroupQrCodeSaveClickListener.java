/*
 * Click handler that saves the QR code to the album through GroupQrCodeActivity.saveToAlbum, the
 * same call as menu item 1 but without a tracking click.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupQrCodeSaveClickListener
  implements View.OnClickListener
{
  final GroupQrCodeActivity activity;
  
  GroupQrCodeSaveClickListener(GroupQrCodeActivity paramGroupQrCodeActivity)
  {
    this.activity = paramGroupQrCodeActivity;
  }
  
  public final void onClick(View paramView)
  {
    GroupQrCodeActivity.saveToAlbum(this.activity);
  }
}
