/*
 * Holds the generated settings activity and forwards each click straight to previewLogo, with no
 * checks on the view or the activity state.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the preview of the group logo.
 */
final class RefreshClickListener implements OnClickListener {
   final GroupSettingActivity_ activity;

   RefreshClickListener(final GroupSettingActivity_ groupSettingActivity_) {
      this.activity = groupSettingActivity_;
   }

   public final void onClick(final View view) {
      this.activity.previewLogo();
   }
}
