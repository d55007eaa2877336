/*
 * Background executor task that loads account info from the server through the activity's static
 * super-call helper, passing the enabled flag along.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class PrivacyFlagTask extends Task {
  private final PrivacyActivity_ activity;
  private final boolean enabled;

  PrivacyFlagTask(PrivacyActivity_ activity, String id, String tag, boolean enabled) {
    super(id, 0, tag);
    this.activity = activity;
    this.enabled = enabled;
  }

  @Override
  public void execute() {
    try {
      PrivacyActivity_.callSuperLoadAccountInfoFromServer(activity, enabled);
    } catch (Throwable e) {
      // Any Throwable is handed to the default uncaught exception handler instead of propagating
      // out of execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
