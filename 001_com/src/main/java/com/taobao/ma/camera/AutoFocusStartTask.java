/*
 * Background task that waits the manager's autoFocusInterval and then starts a new focus attempt
 * through AutoFocusManager.autoFocus().
 */
package com.taobao.ma.camera;

import android.os.AsyncTask;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoFocusStartTask extends AsyncTask<Object, Object, Object> {

  final AutoFocusManager autoFocusManager;

  private AutoFocusStartTask(AutoFocusManager autofocusmanager) {
    autoFocusManager = autofocusmanager;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Only delegates to the private constructor; the byte argument is not read.
   */
  AutoFocusStartTask(AutoFocusManager autofocusmanager, byte unused) {
    this(autofocusmanager);
  }

  @Override
  protected final Object doInBackground(Object... params) {
    try {
      // The wait runs off the main thread; an interrupt ends it early and is swallowed, so
      // autoFocus() still runs.
      Thread.sleep(autoFocusManager.autoFocusInterval);
    } catch (InterruptedException iex) {
    }

    autoFocusManager.autoFocus();
    return null;
  }

}
