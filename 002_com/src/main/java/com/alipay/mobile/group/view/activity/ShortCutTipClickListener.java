/*
 * When the shortcut tooltip is tapped, dismisses the tip pop view first and then installs the
 * shortcut through GroupSettingActivity.installShortcut, the same call the add-shortcut entry
 * makes.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.beehive.template.view.TipPopView;

final class ShortCutTipClickListener implements TipPopView.OnToolTipClickedListener {
   final GroupSettingActivity activity;

   ShortCutTipClickListener(final GroupSettingActivity groupSettingActivity) {
      this.activity = groupSettingActivity;
   }

   public final void onToolTipClicked(final View view) {
      this.activity.tipPopView.dismiss();
      GroupSettingActivity.installShortcut(this.activity);
   }
}
