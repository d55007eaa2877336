/*
 * Maps events from the set-pattern view to GestureSettingActivity actions: back calls
 * onBackPressed, and a successful set saves the supplied string through saveGesture.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.security.gesture.component.AlipaySetPattern;
import com.alipay.mobile.security.gesture.component.SetViewListener;

final class SetPatternEventHandler
  implements SetViewListener
{
  final GestureSettingActivity activity;

  SetPatternEventHandler(GestureSettingActivity paramGestureSettingActivity)
  {
    this.activity = paramGestureSettingActivity;
  }

  public final void onSetViewEvent(AlipaySetPattern.SetViewEvent paramSetViewEvent, String paramString)
  {
    switch (paramSetViewEvent)
    {
    // Skipping calls skipGesture on the activity.
    case SKIPCLICK:
      GestureSettingActivity.skipGesture(this.activity);
      return;
    case BACKCLICK:
      this.activity.onBackPressed();
      return;
    case SETSUCCESS:
      // A SETSUCCESS with a null string saves nothing; any other event value is ignored by the
      // default branch.
      if (paramString != null)
        GestureSettingActivity.saveGesture(this.activity, paramString);
      return;
    default:
      return;
    }
  }
}
