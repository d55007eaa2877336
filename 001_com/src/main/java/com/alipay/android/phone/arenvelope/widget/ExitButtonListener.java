/*
 * Exit-button click handler that sends RESULT_EXIT through onNoticeDialogCancelled on the
 * GiftOpener's listener; when no listener is set, the click has no effect.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ExitButtonListener implements View.OnClickListener {
   final GiftOpener giftOpener;

   ExitButtonListener(GiftOpener giftOpener) {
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
