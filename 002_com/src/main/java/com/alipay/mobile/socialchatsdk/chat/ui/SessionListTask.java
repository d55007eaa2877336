/*
 * Background task that hands a list and a RecentSession to the base forwardMessages of a
 * ShareEntryActivity_ through accessForwardMessages; ShareEntryActivity_.forwardMessages schedules
 * it, so forwarding runs off the UI thread.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;

final class SessionListTask extends BackgroundExecutor.Task
{
  /**
   * The list reference is kept as given and read only when the task executes, so changes made to
   * the list before then are seen by forwardMessages.
   */
  final ArrayList sessions;
  final RecentSession session;
  final ShareEntryActivity_ activity;

  SessionListTask(ShareEntryActivity_ paramShareEntryActivity_, String paramString1, String paramString2, ArrayList paramArrayList, RecentSession paramRecentSession)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramShareEntryActivity_;
    this.sessions = paramArrayList;
    this.session = paramRecentSession;
  }

  @Override
  public final void execute()
  {
    try
    {
      ShareEntryActivity_.accessForwardMessages(this.activity, this.sessions, this.session);
      return;
    }
    catch (Throwable localThrowable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
