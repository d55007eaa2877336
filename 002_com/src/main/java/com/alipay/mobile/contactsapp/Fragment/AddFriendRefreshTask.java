package com.alipay.mobile.contactsapp.Fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task with no arguments. Errors thrown by callSuperLoadFriendList go to the default uncaught
 * exception handler instead of leaving execute.
 */
final class AddFriendRefreshTask extends BackgroundExecutor.Task
{
  final AddFriendSearchPage_ page;

  AddFriendRefreshTask(AddFriendSearchPage_ paramAddFriendSearchPage_, String paramString1, String paramString2)
  {
    super(paramString1, 0, paramString2);
    this.page = paramAddFriendSearchPage_;
  }

  public final void execute()
  {
    try
    {
      AddFriendSearchPage_.callSuperLoadFriendList(this.page);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
