package com.alipay.mobile.personalbase.notification;

/**
 * One pending notification, collected under the tree lock and delivered after the lock is
 * released.
 */
public final class DataSetNotificationCenter$ObserverCall
{
  final DataSetNotificationCenter$ObserverNode node;
  final DataContentObserver observer;
  final boolean selfChange;
  
  DataSetNotificationCenter$ObserverCall(DataSetNotificationCenter$ObserverNode node, DataContentObserver observer, boolean selfChange)
  {
    this.node = node;
    this.observer = observer;
    this.selfChange = selfChange;
  }
}
