package com.alipay.mobile.contactsapp.Fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that carries query to callSuperSearchFromLocal. It differs from AddFriendSearchTask only in
 * the page method it calls, and failures are handled the same way.
 */
final class AddFriendQueryTask extends BackgroundExecutor.Task
{
  final String query;
  final AddFriendSearchPage_ page;

  AddFriendQueryTask(AddFriendSearchPage_ paramAddFriendSearchPage_, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, 0, paramString2);
    this.page = paramAddFriendSearchPage_;
    this.query = paramString3;
  }

  public final void execute()
  {
    try
    {
      AddFriendSearchPage_.callSuperSearchFromLocal(this.page, this.query);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
