/*
 * Background task that runs the base searchFriends of a ShareEntryActivity_ with the search text
 * it was given; ShareEntryActivity_.searchFriends schedules one task per call.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SearchTextTask extends BackgroundExecutor.Task
{
  final String text;
  final ShareEntryActivity_ activity;

  SearchTextTask(ShareEntryActivity_ paramShareEntryActivity_, String paramString1, String paramString2, String paramString3)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramShareEntryActivity_;
    this.text = paramString3;
  }

  @Override
  public final void execute()
  {
    try
    {
      ShareEntryActivity_.accessSearchFriends(this.activity, this.text);
      return;
    }
    catch (Throwable localThrowable)
    {
      // A Throwable from the search is handed to the default uncaught exception handler of the
      // current thread.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
