/*
 * Background executor task that syncs one switch value and its enabled flag to the server through
 * the activity's static super-call helper.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class PrivacyUpdateTask extends Task {
  private final PrivacyActivity_ activity;
  private final String value;
  private final boolean enabled;

  PrivacyUpdateTask(PrivacyActivity_ activity, String id, String tag, String value, boolean enabled) {
    super(id, 0, tag);
    this.activity = activity;
    this.value = value;
    this.enabled = enabled;
  }

  @Override
  public void execute() {
    try {
      PrivacyActivity_.callSuperSyncSwitchToServer(activity, value, enabled);
    } catch (Throwable e) {
      // Any Throwable goes to the default uncaught exception handler for the current thread rather
      // than escaping execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
