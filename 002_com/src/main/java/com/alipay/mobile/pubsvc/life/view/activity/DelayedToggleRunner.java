/*
 * Background step of DelayedToggleTask: runs applyState with the task's targetState as read when
 * run starts.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class DelayedToggleRunner
  implements Runnable
{
  final DelayedToggleTask task;

  DelayedToggleRunner(DelayedToggleTask paramDelayedToggleTask)
  {
    this.task = paramDelayedToggleTask;
  }

  public final void run()
  {
    this.task.applyState(this.task.targetState);
  }
}
