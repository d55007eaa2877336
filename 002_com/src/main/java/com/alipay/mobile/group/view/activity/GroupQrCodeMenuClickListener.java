/*
 * Toggles the QR code screen's pop-up menu. A click closes the menu if it is showing; otherwise it
 * opens as a right-aligned drop-down under the title bar's generic button.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GroupQrCodeMenuClickListener
  implements View.OnClickListener
{
  final GroupQrCodeActivity activity;
  
  GroupQrCodeMenuClickListener(GroupQrCodeActivity paramGroupQrCodeActivity)
  {
    this.activity = paramGroupQrCodeActivity;
  }
  
  public final void onClick(View paramView)
  {
    if (this.activity.popMenu.getPopWindow().isShowing()) {
      this.activity.popMenu.dismiss();
    } else {
      this.activity.popMenu.showAsDropDownRight(this.activity.titleBar.getGenericButton());
    }
  }
}
