/*
 * Observable that marks itself changed before each notifyObservers call, so every post reaches the
 * registered observers; an exception thrown by any observer is caught and logged under the event's
 * tag.
 */
package com.alipay.pushsdk.push.events;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.Observable;

public final class NotificationServiceStateEvent$NotificationServiceStateObservable extends Observable
{
  final NotificationServiceStateEvent event;

  NotificationServiceStateEvent$NotificationServiceStateObservable(NotificationServiceStateEvent event)
  {
    this.event = event;
  }

  @Override
  public final void notifyObservers(Object data)
  {
    // The base Observable skips delivery unless the changed flag is set, and it clears that flag
    // after each broadcast.
    setChanged();
    try
    {
      super.notifyObservers(data);
      return;
    } catch (Throwable e) {
      LogCatUtil.error(NotificationServiceStateEvent.logTag, e);
    }
  }
}
