package com.alipay.mobile.commonui.widget;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface APListPopDialog$OnItemClickListener
{
  // Class-verification hook; always resolves to String
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  /**
   * Receives the clicked row position; the dialog dismisses itself right after.
   */
  public abstract void onItemClick(int paramInt);
}
