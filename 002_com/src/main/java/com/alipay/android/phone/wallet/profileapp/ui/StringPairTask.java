/*
 * Background task, queued under the given id and tag with zero delay, that runs the activity's
 * setExtSwitch body with the stored key and value.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class StringPairTask extends BackgroundExecutor.Task {
    private final ProfileActivity_ activity;
    private final String key;
    private final String value;

    StringPairTask(ProfileActivity_ activity, String id, String tag, String key, String value) {
      super(id, 0, tag);
      this.activity = activity;
      this.key = key;
      this.value = value;
    }

    @Override
    public final void execute() {
      try {
        ProfileActivity_.callSuperSetExtSwitch(this.activity, this.key, this.value);
        return;
      } catch (Throwable exception) {
        // Any throwable is passed to the default uncaught-exception handler for the current thread
        // instead of leaving execute.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
