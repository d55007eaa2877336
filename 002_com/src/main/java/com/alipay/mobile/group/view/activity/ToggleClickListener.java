/*
 * Forwards clicks to openQrCode on the held activity; the clicked view is ignored.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class ToggleClickListener implements OnClickListener {
   final GroupSettingActivity activity;

   ToggleClickListener(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onClick(final View view) {
      this.activity.openQrCode();
   }
}
