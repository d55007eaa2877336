/*
 * Declares an abstract external service where java.util.Observer instances register under a string
 * key, and one call removes every registered observer at once.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Observer;

public abstract class MsginfoObservableService
  extends ExternalService
{
  public MsginfoObservableService()
  {
    // never true; only references ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public abstract void addObserver(Observer observer, String key);
  
  public abstract void deleteObservers();
}
