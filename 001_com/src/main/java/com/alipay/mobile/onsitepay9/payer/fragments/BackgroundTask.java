package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Calls startWave off the main thread, queued under the given id and serial with zero
 * delay.
 */
final class BackgroundTask extends BackgroundExecutor.Task
{

  final SendSoundLiteFragment_ fragment;

  @SuppressWarnings("all")
  BackgroundTask(SendSoundLiteFragment_ fragment, String id, String serial)
  {
    super(id, 0, serial);
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  public final void execute()
  {
    try
      {
        SendSoundLiteFragment_.accessStartWave(this.fragment);
        return;
      }
    catch(Throwable e)
      {
        // Any failure goes to the default uncaught handler instead of being swallowed here.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        return;
      }
  }

}
