/*
 * Re-checks the setting activity's confirm button after every edit of the watched text by calling
 * updateConfirmEnabled with true. The before-change and on-change hooks are left empty.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;

final class AmountTextWatcher implements TextWatcher {
   final FundAutoTransferInSettingActivity activity;

   AmountTextWatcher(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // Runs once per finished edit, including an edit that empties the field, so the check always
      // sees the final text.
      activity.updateConfirmEnabled(true);
   }
}
