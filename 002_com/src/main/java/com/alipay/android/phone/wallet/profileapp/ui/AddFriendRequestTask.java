/*
 * Background task that reports an event through the generated activity, carrying a mark, a
 * from-type and source info; any throwable is handed to the default uncaught-exception handler.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendRequestTask extends BackgroundExecutor.Task {
   final String fromType;
   final String mark;
   final String sourceInfo;
   final AddFriendReqActivity_ activity;

   /**
    * The three strings are stored and passed to runReportEvent in the same order: mark, fromType,
    * sourceInfo.
    */
   AddFriendRequestTask(AddFriendReqActivity_ activity, String id, String serial, String mark, String fromType, String sourceInfo) {
      super(id, 0, serial);
      this.activity = activity;
      this.fromType = fromType;
      this.sourceInfo = sourceInfo;
      this.mark = mark;
   }

   @Override
   public final void execute() {
      try {
         AddFriendReqActivity_.runReportEvent(this.activity, this.mark, this.fromType, this.sourceInfo);
      } catch (Throwable e) {
         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
      }

   }
}
