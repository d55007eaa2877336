/*
 * Background watchdog for a focus attempt: it waits autoFocusInterval, then checks the manager's
 * focusing flag. If the flag is still set, it cancels the camera's autofocus, calls the manager's
 * clearFocusing and updateFocusState helpers, and starts a new attempt with autoFocus().
 */
package com.taobao.ma.camera;

import android.os.AsyncTask;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.Logger;

final class AutoFocusStopTask extends AsyncTask<Object, Object, Object> {
  final AutoFocusManager autoFocusManager;

  private AutoFocusStopTask(AutoFocusManager autofocusmanager) {
    autoFocusManager = autofocusmanager;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  AutoFocusStopTask(AutoFocusManager autofocusmanager, byte unused) {
    this(autofocusmanager);
  }

  @Override
  protected final Object doInBackground(Object... params) {
    try {
      Thread.sleep(autoFocusManager.autoFocusInterval);
    } catch (InterruptedException iex) {
      // An interrupt only cuts the wait short; the focusing check below still runs.
      Logger.e("AutoFocusManager", "InterruptedException");
    }

    // Nothing happens when the flag was already cleared during the wait.
    if (autoFocusManager.focusing) {
      try {
        autoFocusManager.camera.cancelAutoFocus();
      } catch (RuntimeException re) {
        Logger.e("AutoFocusManager", "exception while cancel autofocus ", re);
      }
      // The two helpers run before autoFocus(), so the new attempt begins after the manager's
      // state has been reset.
      AutoFocusManager.clearFocusing(autoFocusManager);
      AutoFocusManager.updateFocusState(autoFocusManager);
      autoFocusManager.autoFocus();
    }

    return null;
  }

}
