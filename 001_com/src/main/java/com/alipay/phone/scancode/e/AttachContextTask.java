/*
 * Runnable that sets a ScanWorker's context and callback factory. RegisterEnginesTask and
 * PlayBeepTask check these fields before use, and ReleaseSoundTask clears them again.
 */
package com.alipay.phone.scancode.e;

import android.content.Context;

public final class AttachContextTask
  implements Runnable
{
  final Context context;
  final ScanCallbackFactory callback;
  final ScanWorker worker;

  public AttachContextTask(ScanWorker paramScanWorker, Context paramContext, ScanCallbackFactory paramScanCallbackFactory)
  {
    this.worker = paramScanWorker;
    this.context = paramContext;
    this.callback = paramScanCallbackFactory;
  }

  public final void run()
  {
    this.worker.context = this.context;
    this.worker.callback = this.callback;
  }
}
