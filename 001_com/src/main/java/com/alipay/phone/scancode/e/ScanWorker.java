/*
 * Owns a background HandlerThread named Scan-Recognized and the fields that the task classes
 * change: context, service, callback factory, state and player. disableScan and attachService post
 * tasks to handler, which runs them one at a time in posting order on that thread. Changes made
 * there are not synchronised for readers on other threads.
 */
package com.alipay.phone.scancode.e;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.bqcscanservice.BQCScanService;

public final class ScanWorker
{
  Context context;
  BQCScanService service;
  ScanCallbackFactory callback;
  public HandlerThread thread;
  public Handler handler;
  int state = 0;
  MediaPlayer player;

  public ScanWorker()
  {
    this.thread = new HandlerThread("Scan-Recognized", 10);
    // The thread is started before getLooper is called, because the looper only exists once the
    // thread is running.
    this.thread.start();
    this.handler = new Handler(this.thread.getLooper());
  }

  public final void disableScan()
  {
    this.handler.post(new DisableScanTask(this));
  }

  public final void attachService(BQCScanService paramBQCScanService)
  {
    this.handler.post(new AttachServiceTask(this, paramBQCScanService));
  }
}
