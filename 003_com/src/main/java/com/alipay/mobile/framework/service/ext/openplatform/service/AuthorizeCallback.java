/*
 * Callback interface reporting the outcome of an authorization request: failure, success with two
 * string values, no authorization needed, or cancellation by the user.
 */
package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface AuthorizeCallback
{
  Class sInjector = initInjector();

  static Class initInjector()
  {
    Class injector;
    if (Boolean.TRUE)
    {
      injector = String.class;
    }
    else
    {
      injector = ClassVerifier.class;
    }
    return injector;
  }

  /**
   * Each outcome has its own method, so an implementation must handle all four.
   */
  public abstract void onAuthFailed();

  public abstract void onAuthSuccess(String first, String second);

  public abstract void onNotNeedAuth();

  public abstract void onUserCancel();
}
