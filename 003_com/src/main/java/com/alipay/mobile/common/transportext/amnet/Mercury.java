package com.alipay.mobile.common.transportext.amnet;

import com.alipay.android.hackbyte.ClassVerifier;

public interface Mercury {

  // always String.class; keeps a reference to ClassVerifier
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  /**
   * Takes a Runnable to run; nothing here fixes the thread or the order.
   */
  void post(Runnable r);
}
