/*
 * Background task that loads the local blacklist through the generated activity, handing any
 * throwable to the default uncaught-exception handler.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class LoadBlackListTask extends BackgroundExecutor.Task {
   final BlackListActivity_ activity;

   LoadBlackListTask(BlackListActivity_ activity, String id, String serial) {
      // The zero is the executor's delay.
      super(id, 0, serial);
      this.activity = activity;
   }

   @Override
   public final void execute() {
      try {
         BlackListActivity_.callSuperLoadLocalBlackList(this.activity);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
