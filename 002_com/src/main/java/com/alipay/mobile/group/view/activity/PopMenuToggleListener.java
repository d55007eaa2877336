/*
 * Toggles the more menu on the settings screen. A tap hides it when its pop window is showing, and
 * otherwise shows it as a drop-down anchored to the right of the tapped view.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class PopMenuToggleListener implements OnClickListener {
   final GroupSettingActivity activity;

   PopMenuToggleListener(final GroupSettingActivity activity) {
      this.activity = activity;
   }

   public final void onClick(final View view) {
      if(this.activity.moreMenu.getPopWindow().isShowing()) {
         this.activity.moreMenu.dismiss();
      } else {
         this.activity.moreMenu.showAsDropDownRight(view);
      }

   }
}
