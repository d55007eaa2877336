/*
 * Broadcast receiver that, on any broadcast it gets, reads a remote config switch and asks the
 * barcode fragment to show its risk tips unless that switch turns them off.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BackgroundReceiver2 extends BroadcastReceiver
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  BackgroundReceiver2(BarcodePayFragment fragment)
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
    // The value is logged as is, so a missing entry shows up in the trace log as "config=null".
    String showTipsSwitch = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_INVALIDATE_CODE_SWITCH");
    LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "App go to background, config=" + showTipsSwitch);
    // Only "false", in any letter case, turns the tips off; a null, empty or any other value
    // leaves them on.
    if(!"false".equalsIgnoreCase(showTipsSwitch))
      {
        try
        {
          // Any throwable from showRiskTips is logged and dropped, so onReceive always returns
          // normally.
          this.fragment.showRiskTips();
        }
        catch(Throwable e)
        {
          LoggerFactory.getTraceLogger().error("BarcodePayFragment", e);
        }
      }
  }

}
