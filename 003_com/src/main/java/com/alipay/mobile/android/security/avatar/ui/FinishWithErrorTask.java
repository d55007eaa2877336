/*
 * Ends the crop screen when a source image could not be loaded. It shows the unsupported-source
 * toast, sets result code 2 for the caller and the service, and finishes.
 */
package com.alipay.mobile.android.security.avatar.ui;

import com.ali.user.mobile.security.ui.R;

final class FinishWithErrorTask
  implements Runnable
{
  final EditAvatarActivity activity;

  FinishWithErrorTask(EditAvatarActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
	  this.activity.runOnUiThread(new ToastRunnable(this.activity, R.string.srcnotsupported));
	  this.activity.setResult(2);
	  this.activity.setEditResult(2);
	  this.activity.finishWithResult();
  }
}
