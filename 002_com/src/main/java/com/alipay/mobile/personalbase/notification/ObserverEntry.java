/*
 * Pairs a registered observer with its notifyForDescendants choice and the tree node that stores
 * it; ObserverNode creates one per registration.
 */
package com.alipay.mobile.personalbase.notification;

final class ObserverEntry
{
  final DataSetNotificationCenter.ObserverNode owner;
  public final DataContentObserver observer;
  public final boolean notifyForDescendants;
  
  public ObserverEntry(DataSetNotificationCenter.ObserverNode owner, DataContentObserver observer, boolean notifyForDescendants) {
    this.owner = owner;
    this.observer = observer;
    this.notifyForDescendants = notifyForDescendants;
  }
}
