/*
 * Closure that unpacks its state array as receiver, context, intent and join point, runs
 * ClientSetupReceiver.onReceiveBody with them, and returns null because that body is void; the run
 * argument is ignored.
 */
package com.alipay.mobile.appstoreapp.receiver;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnReceiveClosure extends AroundClosure
{
  public OnReceiveClosure(Object[] paramArrayCLam)
  {
    super(paramArrayCLam);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    ClientSetupReceiver.onReceiveBody((ClientSetupReceiver)arrayOfObject[0], (Context)arrayOfObject[1], (Intent)arrayOfObject[2], (JoinPoint)arrayOfObject[3]);
    return null;
  }
}
