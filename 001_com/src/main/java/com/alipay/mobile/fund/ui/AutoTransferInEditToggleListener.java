/*
 * Switches the list screen between edit and normal mode on each click. It logs the click, flips
 * the activity's needRefresh flag, sets the title bar button to the complete or edit label, and
 * asks the adapter to redraw.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.ResourcesUtil;

final class AutoTransferInEditToggleListener implements OnClickListener {
   final FundAutoTransferInListActivity activity;

   AutoTransferInEditToggleListener(FundAutoTransferInListActivity fundAutoTransferInListActivity) {
      activity = fundAutoTransferInListActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onClick(View v) {
      FundLogAgent.clickBuyListEditBtn();
      // needRefresh serves as the edit-mode flag: the adapter's getView reads it to show or hide
      // each row's operation buttons.
      activity.needRefresh = !activity.needRefresh;
      if (activity.needRefresh) {
         activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.complete));
      } else {
         activity.titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.edit));
      }
      // Without this redraw, rows already on screen would keep their old button state.
      activity.adapter.notifyDataSetChanged();
   }
}
