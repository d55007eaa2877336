/*
 * Wraps one query string for a BackgroundExecutor, which calls execute. The constructor passes its
 * first and second string arguments to the Task base, with a fixed 0 between them.
 */
package com.alipay.mobile.contactsapp.Fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that hands query to callSuperSearchContact2 on the page.
 */
final class AddFriendSearchTask extends BackgroundExecutor.Task
{
  final String query;
  final AddFriendSearchPage_ page;

  AddFriendSearchTask(AddFriendSearchPage_ paramAddFriendSearchPage_, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, 0, paramString2);
    this.page = paramAddFriendSearchPage_;
    this.query = paramString3;
  }

  public final void execute()
  {
    try
    {
      AddFriendSearchPage_.callSuperSearchContact2(this.page, this.query);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Errors from the search go to the thread's default uncaught exception handler instead of
      // propagating out of execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
