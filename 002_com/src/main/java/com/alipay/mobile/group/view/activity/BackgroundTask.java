/*
 * Saves one config item off the UI thread through the AndroidAnnotations BackgroundExecutor. The
 * community id, message and callback are passed unchanged to callSuperSaveConfigItem.
 */
package com.alipay.mobile.group.view.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class BackgroundTask extends BackgroundExecutor.Task {
   final Runnable callback;
   final String communityId;
   final GroupSettingActivity_ activity;
   final String message;

   BackgroundTask(final GroupSettingActivity_ activity, final String id, final String serial, final String communityId, final String message, final Runnable callback) {
      // The task id and serial go to the executor, and 0 is the delay argument, so the task is
      // queued without waiting.
      super(id, 0, serial);
      this.activity = activity;
      this.communityId = communityId;
      this.message = message;
      this.callback = callback;
   }

   @Override
   public final void execute() {
      try {
         GroupSettingActivity_.callSuperSaveConfigItem(this.activity, this.communityId, this.message, this.callback);
      } catch (Throwable e) {
         // Errors go to the default uncaught exception handler instead of being swallowed, so they
         // surface as they would on an ordinary thread.
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
