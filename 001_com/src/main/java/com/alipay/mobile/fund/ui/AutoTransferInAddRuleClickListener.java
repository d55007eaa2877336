/*
 * Forwards each click to FundAutoTransferInListActivity.addRule along with the clicked view,
 * leaving all add-rule logic to the list activity.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferInAddRuleClickListener implements OnClickListener {
   /**
    * Held so the click can reach the list activity that created this listener.
    */
   final FundAutoTransferInListActivity activity;

   AutoTransferInAddRuleClickListener(FundAutoTransferInListActivity fundAutoTransferInListActivity) {
      activity = fundAutoTransferInListActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onClick(View v) {
      activity.addRule(v);
   }
}
