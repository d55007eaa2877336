/*
 * Broadcast receiver that logs the action of every intent it gets, and only for
 * action_ar_coupon_open_finish passes the rpcData bundle extra to the GiftOpener it was built
 * with.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 礼包打开回调
 */
final class GiftOpenReceiver extends BroadcastReceiver {
   final GiftOpener giftOpener;

   GiftOpenReceiver(GiftOpener giftOpener) {
      this.giftOpener = giftOpener;
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      LoggerFactory.getTraceLogger().debug("GiftOpener", "onReceive " + intent.getAction());
      if ("action_ar_coupon_open_finish".equals(intent.getAction())) {
         // getBundleExtra gives null when the intent has no rpcData extra, and handleGiftOpen
         // receives that null as is.
         this.giftOpener.handleGiftOpen(intent.getBundleExtra("rpcData"));
      }
   }
}
