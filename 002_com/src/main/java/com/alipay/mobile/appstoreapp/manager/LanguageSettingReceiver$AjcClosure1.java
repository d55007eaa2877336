/*
 * Closure used for LanguageSettingReceiver.onReceive: run() ignores its argument, takes the
 * receiver from slot 0 of the captured state and calls refreshAppsIfLoggedIn on it.
 */
package com.alipay.mobile.appstoreapp.manager;

import org.aspectj.runtime.internal.AroundClosure;

public class LanguageSettingReceiver$AjcClosure1 extends AroundClosure {
  public LanguageSettingReceiver$AjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;

    LanguageSettingReceiver.refreshAppsIfLoggedIn((LanguageSettingReceiver) arrayOfObject[0]);
    return null;
  }
}
