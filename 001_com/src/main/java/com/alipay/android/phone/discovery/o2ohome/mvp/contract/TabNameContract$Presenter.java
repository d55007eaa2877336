package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Presenter lifecycle for the tab name: initialize, refresh, sync registration and destroy.
 */
public abstract interface TabNameContract$Presenter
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
  
  public abstract void onInitialize();
  
  public abstract void onRefresh();
  
  public abstract void registerSync();
}
