/*
 * Base class that adds a global layout listener to the activity's decor view at construction. A
 * KeyboardLayoutListener is given this observer and that view, and subclasses receive changes
 * through onKeyboardVisibilityChanged.
 */
package com.alipay.mobile.payee.util;

import android.app.Activity;
import android.view.View;

public abstract class KeyboardObserver
{
  public abstract void onKeyboardVisibilityChanged(boolean paramBoolean);

  public KeyboardObserver(Activity activity)
  {
    View rootContainer = activity.getWindow().getDecorView();
    rootContainer.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootContainer));
  }
}
