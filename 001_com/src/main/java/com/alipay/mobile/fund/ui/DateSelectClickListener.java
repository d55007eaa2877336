/*
 * On click, disables the date field's inner edit text, then calls the activity's enableDateInput
 * and selectDateOk with the clicked view.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class DateSelectClickListener implements OnClickListener {
   final FundAutoTransferInSettingActivity activity;

   DateSelectClickListener(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onClick(View v) {
      // Disabling typing here leaves the picker path, which sets the field's text through
      // ArrivingDayPickListener, as the way the date changes.
      activity.dateInput.getEtContent().setEnabled(false);
      activity.enableDateInput();
      activity.selectDateOk(v);
   }
}
