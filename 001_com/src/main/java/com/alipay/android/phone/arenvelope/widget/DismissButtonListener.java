/*
 * Dismiss-button click handler that reports the notice dialog as cancelled with RESULT_EXIT to the
 * GiftOpener's listener, and ignores the click while that listener is null.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class DismissButtonListener implements View.OnClickListener {
   final GiftOpener giftOpener;

   DismissButtonListener(GiftOpener giftOpener) {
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
