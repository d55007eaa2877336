/*
 * Closure whose run reads its state as ClientStartRunnable, File and JoinPoint, calls
 * deleteTempFileBody to delete that file, and boxes the boolean result so the caller can convert
 * it back.
 */
package com.alipay.mobile.appstoreapp.receiver;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeleteClosure1 extends AroundClosure
{
  public DeleteClosure1(Object[] paramArrayCLam)
  {
    super(paramArrayCLam);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    return Conversions.booleanObject(ClientStartRunnable.deleteTempFileBody((ClientStartRunnable)arrayOfObject[0], (File)arrayOfObject[1], (JoinPoint)arrayOfObject[2]));
  }
}
