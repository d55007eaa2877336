/*
 * Runnable with the same effect as the reminder path's hide task, but reached through a
 * ShareResultHandler; it runs on the UI thread after a friend's share card is sent and sets the
 * share button to GONE.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

final class HideRecommendViewTask
  implements Runnable
{
  final ShareResultHandler parent;

  HideRecommendViewTask(ShareResultHandler handler)
  {
    this.parent = handler;
  }

  /**
   * Hides the recommend view only if it exists.
   */
  public final void run()
  {
    if (this.parent.activity.activity.shareButton != null)
      this.parent.activity.activity.shareButton.setVisibility(View.GONE);
  }
}
