/*
 * Owns the root of the observer tree, whose segment is empty; ObserverCall captures one pending
 * callback with its node, its observer and its selfChange flag.
 */
package com.alipay.mobile.personalbase.notification;

public class DataSetNotificationCenter
{
  final DataSetNotificationCenter$ObserverNode rootNode = new DataSetNotificationCenter$ObserverNode("");
  

    public static final class ObserverCall
    {
      final DataSetNotificationCenter$ObserverNode node;
      final DataContentObserver observer;
      final boolean selfChange;

      ObserverCall(DataSetNotificationCenter$ObserverNode node, DataContentObserver observer, boolean selfChange)
      {
        this.node = node;
        this.observer = observer;
        this.selfChange = selfChange;
      }
    }
}
