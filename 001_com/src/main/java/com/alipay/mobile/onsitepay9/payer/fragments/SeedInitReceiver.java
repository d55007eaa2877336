/*
 * Receives broadcasts and, when seed initialization reports success, asks the lite barcode
 * fragment to refresh by sending message 102 to its messageHandler, the same code
 * RefreshClickListener sends.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SeedInitReceiver
  extends BroadcastReceiver
{
  final BarcodePayLiteFragment fragment;
  
  SeedInitReceiver(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent.getAction().equals("seed_init_complete"))
    {
      // A missing extra reads as false, so no refresh is triggered.
      boolean bool = paramIntent.getBooleanExtra("seed_init_complete_falg", false);
      LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "SEED_INIT_COMPLETE result = " + bool);
      if (bool) {
        this.fragment.messageHandler.sendEmptyMessage(102);
      }
    }
  }
}
