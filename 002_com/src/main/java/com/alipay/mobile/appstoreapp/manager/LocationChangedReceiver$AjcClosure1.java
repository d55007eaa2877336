/*
 * Closure used for LocationChangedReceiver.onReceive: run() ignores its argument and calls
 * handleLocationChanged with the receiver from state slot 0 and the intent from slot 2.
 */
package com.alipay.mobile.appstoreapp.manager;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class LocationChangedReceiver$AjcClosure1 extends AroundClosure {
  public LocationChangedReceiver$AjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    LocationChangedReceiver.handleLocationChanged((LocationChangedReceiver) arrayOfObject[0], (Intent) arrayOfObject[2]);
    return null;
  }
}
