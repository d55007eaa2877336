/*
 * Background-executor task that calls callSuperQueryOnsite with the location captured at
 * construction. Any Throwable is forwarded to the current thread's default uncaught exception
 * handler.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class LocationUpdateTask extends BackgroundExecutor.Task
{
  final LBSLocation location;
  final FacingCreateChatRoom_ room;

  LocationUpdateTask(FacingCreateChatRoom_ room, String id, String serial, LBSLocation location)
  {
    // Zero delay; tasks that share the serial string run one at a time, in the order they were
    // submitted.
    super(id, 0, serial);
    this.room = room;
    this.location = location;
  }

  @Override
  public final void execute()
  {
    try
    {
      FacingCreateChatRoom_.callSuperQueryOnsite(this.room, this.location);
    }
    catch (Throwable throwable)
    {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
