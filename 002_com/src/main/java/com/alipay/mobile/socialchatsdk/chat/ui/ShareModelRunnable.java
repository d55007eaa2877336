/*
 * UI-thread runnable posted by ShareEntryActivity_.showOutShareResult. It passes its share model
 * to the base showOutShareResult unless the activity is already finishing, in which case the
 * result is dropped.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;

final class ShareModelRunnable
  implements Runnable
{
  final ShareModel model;
  final ShareEntryActivity_ activity;

  ShareModelRunnable(ShareEntryActivity_ paramShareEntryActivity_, ShareModel paramShareModel)
  {
    this.activity = paramShareEntryActivity_;
    this.model = paramShareModel;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      ShareEntryActivity_.accessShowOutShareResult(this.activity, this.model);
  }
}
