/*
 * Logs a click event through FundLogAgent whenever the view this listener is attached to gains
 * focus. Losing focus does nothing.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundLogAgent;

final class AmountFocusListener implements OnFocusChangeListener {
   final FundAutoTransferInSettingActivity activity;

   AmountFocusListener(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
      // Only the gain of focus is logged, so each return of focus logs one more event.
      if (hasFocus) {
         FundLogAgent.clickBuyComment();
      }
   }
}
