/*
 * BackgroundExecutor.Task built from the given id and tag. When executed, it calls
 * callSuperLoadUserLabels on the stored editor activity.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Loads the user's labels off the UI thread.
 */
final class PersonalLabLoadTask extends BackgroundExecutor.Task {
  final PersonalLabEditActivity_ activity;

  PersonalLabLoadTask(PersonalLabEditActivity_ personalLabEditActivity_, String id, String tag) {
    super(id, 0, tag);
    this.activity = personalLabEditActivity_;
  }

  @Override
  public final void execute() {
    try {
      PersonalLabEditActivity_.callSuperLoadUserLabels(this.activity);
    } catch (Throwable exception) {
      // Failures go to the thread's default uncaught-exception handler instead of being lost
      // inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
    }
  }
}
