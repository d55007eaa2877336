/*
 * Runs the full barcode pay fragment's timers on a Handler. A 41 ms tick counts countdownCount
 * down while payerId is set. Other codes reset or regenerate the code, show a network error,
 * manage the wake lock, dim the screen and restore it after screenKeepSeconds, or update the
 * member grade. Unlike the lite fragment's handler, the zero branch delegates to resetCountdown,
 * and the dim delay comes straight from a fragment field.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class PayFragmentHandler
  extends Handler
{
  final BarcodePayFragment fragment;
  
  PayFragmentHandler(BarcodePayFragment paramBarcodePayFragment)
  {
    this.fragment = paramBarcodePayFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 101)
    {
      if (this.fragment.countdownCount > 0)
      {
        if (StringUtils.isNotBlank(this.fragment.payerId)) {
          // one tick of the 24 * 60 ticks of a code's minute
          this.fragment.countdownCount--;
        }
        removeMessages(101);
        sendEmptyMessageDelayed(101, 41L);
        return;
      }
      // At zero this branch sends no new tick itself, so whether counting restarts is left to
      // resetCountdown. A negative count stops the chain.
      if (this.fragment.countdownCount == 0)
      {
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "currentCount=" + this.fragment.countdownCount);
        this.fragment.resetCountdown();
      }
      return;
    }
    if (paramMessage.what == 102)
    {
      this.fragment.resetCountdown();
      return;
    }
    if (paramMessage.what == 103)
    {
      // A manual reset restores the full 1440 ticks, regenerates the code with true and restarts
      // the tick chain.
      this.fragment.countdownCount = 24 * 60;
      LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "MSG_TIME_COUNT_CLICK_RESET currentCount=" + this.fragment.countdownCount);
      this.fragment.generateBarcode(true);
      sendEmptyMessage(101);
      return;
    }
    if (300 == paramMessage.what)
    {
      this.fragment.showNetworkError();
      return;
    }
    if (paramMessage.what == 501)
    {
      if (this.fragment.brightnessHelper != null) {
        this.fragment.brightnessHelper.acquireWakeLock();
      }
      return;
    }
    if (paramMessage.what == 500)
    {
      // No activity check here, so the release runs whenever the helper exists.
      if (this.fragment.brightnessHelper != null) {
        this.fragment.brightnessHelper.releaseWakeLock();
      }
      return;
    }
    if (paramMessage.what == 504)
    {
      if (this.fragment.brightnessHelper != null) {
        this.fragment.brightnessHelper.dimBrightness();
      }
      // The restore is scheduled even when brightnessHelper is null; with screenKeepSeconds of 10
      // it fires after 10,000 ms.
      sendEmptyMessageDelayed(503, this.fragment.screenKeepSeconds * 1000);
      return;
    }
    if (paramMessage.what == 503)
    {
      if (this.fragment.brightnessHelper != null) {
        this.fragment.brightnessHelper.restoreBrightness();
      }
      return;
    }
    if (paramMessage.what == 600)
    {
      this.fragment.updateMemberGrade();
      return;
    }
    super.handleMessage(paramMessage);
  }
}
