/*
 * Background task that captures a target session, a share model and a text. It passes all three
 * unchanged to the base sendShare of a ShareEntryActivity_ through accessSendShare.
 * ShareEntryActivity_.sendShare creates one task per call, so the send runs off the UI thread.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SendShareTask extends BackgroundExecutor.Task
{
  final RecentSession session;
  final ShareModel model;
  final String text;
  final ShareEntryActivity_ activity;

  SendShareTask(ShareEntryActivity_ paramShareEntryActivity_, String paramString1, String paramString2, RecentSession paramRecentSession, ShareModel paramShareModel, String paramString)
  {
    super(paramString1, 0, paramString2);
    this.activity = paramShareEntryActivity_;
    this.session = paramRecentSession;
    this.model = paramShareModel;
    this.text = paramString;
  }

  @Override
  public final void execute()
  {
    try
    {
      ShareEntryActivity_.accessSendShare(this.activity, this.session, this.model, this.text);
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable from the send goes to the default uncaught exception handler.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
    }
  }
}
