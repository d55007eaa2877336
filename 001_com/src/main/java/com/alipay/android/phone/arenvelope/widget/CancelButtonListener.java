/*
 * Click handler that, when the GiftOpener it was built with has a listener set, reports the notice
 * dialog as cancelled with RESULT_EXIT; with no listener the click does nothing.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class CancelButtonListener implements View.OnClickListener {
   final GiftOpener giftOpener;

   CancelButtonListener(GiftOpener giftOpener) {
      this.giftOpener = giftOpener;
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onClick(View view) {
      if (this.giftOpener.giftOpenListener != null) {
         this.giftOpener.giftOpenListener.onNoticeDialogCancelled(GiftOpener.ResultFailStatus.RESULT_EXIT);
      }
   }
}
