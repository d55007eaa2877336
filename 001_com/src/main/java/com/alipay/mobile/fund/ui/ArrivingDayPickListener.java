/*
 * Receives the day picked in the month picker dialog, stores it on the activity, shows the
 * picker's description in the date field and re-checks the confirm button with false.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.component.MonthPickerDialog.SelectNumberListener;

final class ArrivingDayPickListener implements SelectNumberListener {
   final FundAutoTransferInSettingActivity activity;

   ArrivingDayPickListener(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onNumberSelected(int arrivingDay, String description) {
      // The stored number, not the displayed text, is what SaveRuleClickListener later sends as
      // arrivingDay.
      activity.arrivingDay = arrivingDay;
      activity.dateInput.setText(description);
      activity.updateConfirmEnabled(false);
   }
}
