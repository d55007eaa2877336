package com.alipay.mobile.commonui.widget;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Holds only the verification hook and no other members.
 */
class APListPopDialogInjector
{
  public static final Class sInjector;

  // Class-verification hook; always resolves to String
  static
  {
    sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;
  }
}
