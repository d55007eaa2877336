/*
 * BackgroundExecutor.Task built from the given id and task tag. When executed, it calls
 * callSuperSearchLabels for the one stored tag.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs the label search for one tag off the UI thread.
 */
final class PersonalLabAddTagTask extends BackgroundExecutor.Task {
  final PersonalLabEditActivity_ activity;
  final String tag;

  PersonalLabAddTagTask(PersonalLabEditActivity_ personalLabEditActivity_, String id, String taskTag, String str) {
    super(id, 0, taskTag);
    this.activity = personalLabEditActivity_;
    this.tag = str;
  }

  @Override
  public final void execute() {
    try {
      PersonalLabEditActivity_.callSuperSearchLabels(this.activity, this.tag);
    } catch (Throwable exception) {
      // Any Throwable from the search goes to the thread's default uncaught-exception handler
      // rather than staying inside the executor.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
    }
  }
}
