/*
 * Runnable that detaches the context and callback factory from the worker and releases its
 * MediaPlayer. The player is nulled, so a beep after the context is attached again creates a fresh
 * player.
 */
package com.alipay.phone.scancode.e;

public final class ReleaseSoundTask
  implements Runnable
{
  final ScanWorker worker;

  public ReleaseSoundTask(ScanWorker paramScanWorker)
  {
    this.worker = paramScanWorker;
  }

  public final void run()
  {
    this.worker.context = null;
    this.worker.callback = null;
    if (this.worker.player != null)
    {
      this.worker.player.release();
      this.worker.player = null;
    }
  }
}
