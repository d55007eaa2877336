/*
 * Background task that saves the list given at construction through callSuperSaveLabelsToServer.
 * The list is held by reference with no copy made here, so its contents when the task runs are
 * what get passed on.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

final class PersonalLabSaveListTask extends BackgroundExecutor.Task {
  final PersonalLabEditActivity_ activity;
  final List list;

  PersonalLabSaveListTask(PersonalLabEditActivity_ personalLabEditActivity_, String id, String tag, List labels) {
    super(id, 0, tag);
    this.activity = personalLabEditActivity_;
    this.list = labels;
  }

  @Override
  public final void execute() {
    try {
      PersonalLabEditActivity_.callSuperSaveLabelsToServer(this.activity, this.list);
    } catch (Throwable exception) {
      // A failed save goes to the thread's default uncaught-exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), exception);
    }
  }
}
