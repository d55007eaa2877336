/*
 * Process-wide holder of one lazily built observable for notification-service state. Callers
 * register observers on getObservable(), and postState boxes an int state as an Integer and
 * broadcasts it to them through that shared observable.
 */
package com.alipay.pushsdk.push.events;

import com.alipay.pushsdk.util.log.LogUtil;

public class NotificationServiceStateEvent
{
  static final String logTag = LogUtil.makeLogTag(NotificationServiceStateEvent.class);
  private static NotificationServiceStateEvent instance;
  private NotificationServiceStateEvent$NotificationServiceStateObservable observable;

  private NotificationServiceStateEvent()
  {
  }

  /**
   * Checks once without a lock, then again under the class lock, so concurrent first callers store
   * only one instance.
   */
  public static final NotificationServiceStateEvent getInstance()
  {
    if (instance != null) {
      return instance;
    }
    synchronized (NotificationServiceStateEvent.class) {
      if (instance != null) {
        return instance;
      }
      instance = new NotificationServiceStateEvent();
    }
    return instance;
  }

  public final void postState(int state)
  {
    getObservable().notifyObservers(Integer.valueOf(state));
  }

  /**
   * Synchronized so that concurrent first calls share a single observable rather than each
   * creating its own.
   */
  public final synchronized NotificationServiceStateEvent$NotificationServiceStateObservable getObservable() {
    if (this.observable == null) {
      this.observable = new NotificationServiceStateEvent$NotificationServiceStateObservable(this);
    }
    return this.observable;
  }
}
