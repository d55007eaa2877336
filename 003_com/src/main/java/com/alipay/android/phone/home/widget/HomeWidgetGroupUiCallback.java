/*
 * Declares showGuide, which HomeWidgetGroup implements and registers with its
 * HomeWidgetGroupLayout.
 */
package com.alipay.android.phone.home.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface HomeWidgetGroupUiCallback
{
  public static final Class targetClass = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  public abstract void showGuide();
}
