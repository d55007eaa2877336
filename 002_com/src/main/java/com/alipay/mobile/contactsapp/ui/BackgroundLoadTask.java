/*
 * Background-executor task that calls FacingCreateChatRoom_.callSuperEnterGroup for its room and
 * forwards any Throwable to the current thread's default uncaught exception handler rather than
 * letting it escape execute.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class BackgroundLoadTask extends BackgroundExecutor.Task
{
  final FacingCreateChatRoom_ room;

  BackgroundLoadTask(FacingCreateChatRoom_ room, String id, String serial)
  {
    // Zero delay; with the androidannotations BackgroundExecutor, tasks that share a serial string
    // run one at a time.
    super(id, 0, serial);
    this.room = room;
  }

  @Override
  public final void execute()
  {
    try
    {
      FacingCreateChatRoom_.callSuperEnterGroup(this.room);
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
