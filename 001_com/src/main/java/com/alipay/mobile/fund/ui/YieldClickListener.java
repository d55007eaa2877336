/*
 * On click, logs the YWUC_YEB_C12 event through LogAgent and opens the family account fund
 * activity's trade record with the "yield" argument.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.LogAgent;

final class YieldClickListener implements OnClickListener {
   final FamilyAccountFundMainActivity activity;

   YieldClickListener(FamilyAccountFundMainActivity familyAccountFundMainActivity) {
      activity = familyAccountFundMainActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onClick(View v) {
      // Logged before navigating, so the event is recorded even if opening the record throws.
      LogAgent.YWUC_YEB_C12();
      activity.openTradeRecord("yield");
   }
}
