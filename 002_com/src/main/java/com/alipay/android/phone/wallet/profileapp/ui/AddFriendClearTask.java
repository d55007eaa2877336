/*
 * Background task that runs the ignore-friend-request step of the generated activity off the
 * calling thread, handing any failure to the thread's default uncaught-exception handler.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendClearTask extends BackgroundExecutor.Task {
   final AddFriendReqActivity_ activity;

   AddFriendClearTask(AddFriendReqActivity_ activity, String id, String serial) {
      // The zero is the executor's delay; id and serial are passed through unchanged.
      super(id, 0, serial);
      this.activity = activity;
   }

   @Override
   public final void execute() {
      try {
         AddFriendReqActivity_.runIgnoreFriendRequest(this.activity);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
