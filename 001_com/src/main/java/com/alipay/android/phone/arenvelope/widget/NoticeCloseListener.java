/*
 * Close-control click handler for the notice dialog: with a listener set on the GiftOpener it
 * reports cancellation with RESULT_EXIT, otherwise it does nothing.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class NoticeCloseListener implements View.OnClickListener {
   final GiftOpener giftOpener;

   NoticeCloseListener(GiftOpener giftOpener) {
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
