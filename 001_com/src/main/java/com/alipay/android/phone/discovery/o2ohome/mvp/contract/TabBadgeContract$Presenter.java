/*
 * Declares the presenter callbacks for the tab badge: one for teardown and one for resume that
 * receives an id string.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface TabBadgeContract$Presenter
{
  Class sInjector = begin$sInjector();

  static Class begin$sInjector()
  {
    Class injector;
    if (Boolean.TRUE) {
      injector = String.class;
    } else {
      injector = ClassVerifier.class;
    }
    return injector;
  }

  public abstract void onDestroy();
  
  public abstract void onResume(String id);
}
