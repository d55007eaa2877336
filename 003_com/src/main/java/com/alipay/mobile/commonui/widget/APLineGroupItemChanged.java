/*
 * Callback for a line group item to report a change; APLineGroupView implements it by restyling
 * all its visible grouped children.
 */
package com.alipay.mobile.commonui.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface APLineGroupItemChanged
{
  // Class-verification hook; always resolves to String
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void itemChanged(View paramView, APLineGroupItemInterface paramAPLineGroupItemInterface);
}
