/*
 * Runnable that drops a displayer's key from its loader's loadingViews map; ImageDisplayer.display
 * posts it to the main handler.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import java.util.Map;

final class CacheRemoveTask
  implements Runnable
{
  final ImageDisplayer displayer;

  CacheRemoveTask(ImageDisplayer displayer)
  {
    this.displayer = displayer;
  }

  public final void run()
  {
    Map loadingViews = this.displayer.loader.loadingViews;
    String key = this.displayer.key;
    // A key that is already absent is left alone, so running the task twice is harmless.
    if (loadingViews.containsKey(key))
      this.displayer.loader.loadingViews.remove(this.displayer.key);
  }
}
