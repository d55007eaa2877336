/*
 * Drives the lite barcode fragment's timed behaviour on a Handler. A repeating 41 ms tick counts
 * remainingTime down and regenerates the barcode when it reaches zero. Other message codes reset
 * the code, report disconnection, hold or release the wake lock, dim the screen and later restore
 * it, or refresh the member grade. All state lives in the fragment, so every branch reads and
 * writes its fields directly, and codes not listed fall through to the base Handler.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.os.Handler;
import android.os.Message;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class BarcodeTimerHandler
  extends Handler
{
  final BarcodePayLiteFragment fragment;
  
  BarcodeTimerHandler(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 101)
    {
      if (this.fragment.remainingTime > 0)
      {
        // While bizType is blank the count stays frozen, yet the tick keeps rescheduling, so
        // counting resumes as soon as a code exists.
        if (StringUtils.isNotBlank(this.fragment.bizType)) {
          this.fragment.remainingTime--;
        }
        // Clearing pending ticks first keeps a single tick chain, even if 101 was posted twice.
        removeMessages(101);
        sendEmptyMessageDelayed(101, 41L);
        return;
      }
      // A negative count matches neither branch and ends the tick chain without regenerating.
      if (this.fragment.remainingTime == 0)
      {
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "currentCount=" + this.fragment.remainingTime);
        this.fragment.generateBarcode(false);
        // 1440 ticks of 41 ms come to 59,040 ms, roughly one minute per code.
        this.fragment.remainingTime = 24 * 60;
        sendEmptyMessage(101);
      }
      return;
    }
    if (paramMessage.what == 102)
    {
      this.fragment.resetAndRefresh();
      return;
    }
    if (paramMessage.what == 103)
    {
      this.fragment.remainingTime = 24 * 60;
      LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "MSG_TIME_COUNT_CLICK_RESET currentCount=" + this.fragment.remainingTime);
      this.fragment.generateBarcode(true);
      sendEmptyMessage(101);
      return;
    }
    if (300 == paramMessage.what)
    {
      this.fragment.onDisconnect();
      return;
    }
    if (paramMessage.what == 501)
    {
      if (this.fragment.windowHelper != null) {
        this.fragment.windowHelper.acquireWakeLock();
      }
      return;
    }
    if (paramMessage.what == 500)
    {
      // Release is skipped once the activity is finishing, unlike the acquire branch above, which
      // only needs the helper.
      if ((this.fragment.activity != null) && (!this.fragment.activity.isFinishing()) && (this.fragment.windowHelper != null)) {
        this.fragment.windowHelper.releaseWakeLock();
      }
      return;
    }
    if (paramMessage.what == 504)
    {
      if ((this.fragment.activity != null) && (!this.fragment.activity.isFinishing()))
      {
        if (this.fragment.windowHelper != null) {
          this.fragment.windowHelper.dimBrightness();
        }
        String str = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_SCREEN_KEEP_TIME");
        try
        {
          BarcodePayLiteFragment localBarcodePayLiteFragment2 = this.fragment;
          int j = Integer.parseInt(str);
          localBarcodePayLiteFragment2.currentInterval = j;
        }
        catch (Exception localException)
        {
          // A missing or non-numeric config value lands here and falls back to defaultInterval.
          BarcodePayLiteFragment localBarcodePayLiteFragment1 = this.fragment;
          int i = this.fragment.defaultInterval;
          localBarcodePayLiteFragment1.currentInterval = i;
        }
        // Seconds become milliseconds: a value of 30 schedules the restore message 503 after
        // 30,000 ms.
        sendEmptyMessageDelayed(503, this.fragment.currentInterval * 1000);
      }
      return;
    }
    if (paramMessage.what == 503)
    {
      if (this.fragment.windowHelper != null) {
        this.fragment.windowHelper.restoreBrightness();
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
