/*
 * Serves as the confirm action of the long-press dialog in HomeGridRecylerViewHolder, sending the
 * user to AppMarketActivity with the editMode flag and a monitor source marking the home grid as
 * the origin.
 */
package com.alipay.android.phone.home.homegrid;

import android.content.Intent;

import com.alipay.android.phone.home.market.AppMarketActivity;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

// Opens the app market in edit mode
final class EditModeClickListener implements APNoticePopDialog.OnClickPositiveListener
{
  final HomeGridRecylerViewHolder holder;

  EditModeClickListener(HomeGridRecylerViewHolder holder) {
    this.holder = holder;
  }

  public final void onClick() {
    Intent localIntent = new Intent(holder.context, AppMarketActivity.class);
    localIntent.putExtra("editMode", "1");
    localIntent.putExtra("home_monitorSource", "home_to_edit");
    MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
    // Started through the micro-application context, with the app found for id "20000001" as the
    // launching app.
    microApplicationContext.startActivity(microApplicationContext.findAppById("20000001"), localIntent);
  }
}
