package com.alipay.mobile.commonui.widget;

import com.alipay.android.hackbyte.ClassVerifier;

interface APLineGroupIdInterface
{
  // Class-verification hook; always resolves to String
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  /**
   * Visible items sharing this id are styled as one group by APLineGroupView.
   */
  abstract int getLineGroupId();
}
