/*
 * Runs HealthDataObserver.onChange on the given Looper's thread for each message, whose obj must
 * be a String, while holding the observer only weakly.
 */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

final class HealthDataObserver$a
  extends Handler
{
  private final WeakReference a;
  
  public HealthDataObserver$a(HealthDataObserver observer, Looper looper)
  {
    super(looper);
    this.a = new WeakReference<>(observer);
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    // Once the observer has been collected, get() yields null and the message is dropped.
    HealthDataObserver observer = (HealthDataObserver)this.a.get();
    if (observer != null) {
      observer.onChange((String)message.obj);
    }
  }
}
