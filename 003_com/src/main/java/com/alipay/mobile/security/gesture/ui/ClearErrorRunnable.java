/*
 * Runnable that resets GestureVerifyActivity's lockView, but only while the view reports a check
 * error. A null view is skipped, and any Exception is logged under the GestureVerifyActivity tag
 * rather than thrown.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ClearErrorRunnable
  implements Runnable
{
  final GestureVerifyActivity activity;

  ClearErrorRunnable(GestureVerifyActivity paramGestureVerifyActivity)
  {
    this.activity = paramGestureVerifyActivity;
  }

  public final void run()
  {
    try
    {
      if ((this.activity.lockView != null) && (this.activity.lockView.getIsCheckError()))
        this.activity.lockView.clear();
      return;
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("GestureVerifyActivity", localException.getMessage());
    }
  }
}
