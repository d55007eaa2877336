/*
 * Broadcast receiver that waits for the "seed_init_complete" action and, when its boolean extra
 * reports success, sends empty message 102 to the fragment's UI handler.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SeedInitReceiver4 extends BroadcastReceiver
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  SeedInitReceiver4(BarcodePayFragment fragment)
  {
    super();
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // Broadcasts with any other action are ignored.
    if(intent.getAction().equals("seed_init_complete"))
      {
        // The sender must use this exact key; a missing extra reads as false, so nothing is sent.
        boolean result = intent.getBooleanExtra("seed_init_complete_falg", false);
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "SEED_INIT_COMPLETE result = " + result);
        if(result)
          {
            this.fragment.uiHandler.sendEmptyMessage(102);
          }
      }
  }

}
