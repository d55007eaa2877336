/*
 * Runnable that HeadImgRemindTask posts to the UI thread after a successful avatar reminder; it
 * reaches the share button through the binder's activity and sets it to GONE.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

final class HideProfileViewTask
  implements Runnable
{
  final ProfilePageBinder activity;

  HideProfileViewTask(ProfilePageBinder profilePageBinder)
  {
    this.activity = profilePageBinder;
  }

  /**
   * Hides the recommend view only if it exists.
   */
  public final void run()
  {
    if (this.activity.activity.shareButton != null)
      this.activity.activity.shareButton.setVisibility(View.GONE);
  }
}
