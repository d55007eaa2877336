/*
 * Bundles the Android context, display metrics, environment and item, and posts work to the main
 * thread.
 */
package com.lorrezo.android.mist.flex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.lorrezo.android.mist.api.Env;

public class MistContext
{
  /**
   * Static and overwritten by each new instance, so it holds the density from the most recently
   * created context.
   */
  public static float density;
  public final Context context;
  public final DisplayMetrics displayMetrics;
  public final Env env;
  public final MistItem item;
  private Handler uiHandler = new Handler(Looper.getMainLooper());

  public MistContext(Context context, Env env, MistItem item)
  {
    this.context = context;
    this.env = env;
    this.item = item;
    this.displayMetrics = context.getResources().getDisplayMetrics();
    density = this.displayMetrics.density;
  }

  public Handler getUiHandler()
  {
    return this.uiHandler;
  }

  public void runOnUiThread(Runnable runnable)
  {
    // Always posts, even on the main thread, so the runnable runs later rather than inline.
    this.uiHandler.post(runnable);
  }
}
