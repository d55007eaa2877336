/*
 * Wraps a task so that it runs only while the settings activity is not finishing.
 */
package com.alipay.mobile.group.view.activity;

final class ActivityRunnable implements Runnable {
   final GroupSettingActivity_ activity;
   final Runnable runnable;

   ActivityRunnable(final GroupSettingActivity_ activity, final Runnable runnable) {
      this.activity = activity;
      this.runnable = runnable;
   }

   public final void run() {
      // isFinishing is checked at run time, so a task posted before the activity closes is dropped
      // instead of reaching callSuperRunTask.
      if(!this.activity.isFinishing()) {
         GroupSettingActivity_.callSuperRunTask(this.activity, this.runnable);
      }

   }
}
