/*
 * Runnable that logs a behavior event carrying the dynamic id, the pay code service's OTP type and
 * how long getting that id took.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class DynamicIdTimingRunnable implements Runnable
{

  final String dynamicId;
  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  DynamicIdTimingRunnable(BarcodePayFragment fragment, String dynamicId)
  {
    this.fragment = fragment;
    this.dynamicId = dynamicId;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void run()
  {
    // Elapsed time is taken when run executes, so any delay before it runs is counted; e.g. a
    // fetch start of 1000 ms and a run at 1250 ms logs "250".
    long getGetDynamicIdDoneTime = Long.valueOf(System.currentTimeMillis()).longValue();
    BehaviorTracker.logClickWithAppIdAndLevel("UC-DMF-01", "20000056", "getdynamicId", this.dynamicId, "-", this.fragment.payCodeService.getDynamicOtpType(), Long.toString(getGetDynamicIdDoneTime - this.fragment.payCodeService.getGetDynamicIdTime()), 1);
  }

}
