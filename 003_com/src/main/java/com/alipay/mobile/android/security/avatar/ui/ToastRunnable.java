/*
 * Shows a short toast with a string resource over the given activity, for posting to the UI thread
 * with runOnUiThread.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final int resId;
  final EditAvatarActivity activity;

  ToastRunnable(EditAvatarActivity activity, int resId)
  {
    this.activity = activity;
    this.resId = resId;
  }

  @Override
  public final void run() {
    Toast.makeText(this.activity, this.resId, Toast.LENGTH_SHORT).show();
  }
}
