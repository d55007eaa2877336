/*
 * Base class for settings switches whose server update is delayed and coalesced. schedule records
 * the old and new state and reposts this task on the activity's mainHandler after 100 ms; run
 * then, if the states differ, hands applyState to the background executor through
 * DelayedToggleRunner.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

abstract class DelayedToggleTask
  implements Runnable
{
  /**
   * State before the change; run does nothing when it equals targetState.
   */
  boolean currentState;
  boolean targetState;
  final LifeSettingActivity activity;

  private DelayedToggleTask(LifeSettingActivity paramLifeSettingActivity)
  {
    this.activity = paramLifeSettingActivity;
  }

  /**
   * The byte parameter is unused; the subclasses pass 0.
   */
  DelayedToggleTask(LifeSettingActivity paramLifeSettingActivity, byte paramByte)
  {
    this(paramLifeSettingActivity);
  }

  public abstract void applyState(boolean paramBoolean);

  // Debounces switch changes: only the last one within 100 ms is applied
  public final void schedule(boolean paramBoolean1, boolean paramBoolean2)
  {
    this.currentState = paramBoolean1;
    this.targetState = paramBoolean2;
    this.activity.mainHandler.removeCallbacks(this);
    this.activity.mainHandler.postDelayed(this, 100L);
  }

  public void run()
  {
    if (this.currentState != this.targetState)
      BackgroundExecutor.execute(new DelayedToggleRunner(this));
  }
}
