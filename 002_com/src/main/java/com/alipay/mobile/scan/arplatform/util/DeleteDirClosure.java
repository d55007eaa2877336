/*
 * AspectJ around closure: when the aspect proceeds, it runs FileUtil.deleteDirBody on the
 * directory and join point held in its state array and boxes the boolean result.
 */
package com.alipay.mobile.scan.arplatform.util;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeleteDirClosure extends AroundClosure
{

  public DeleteDirClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    return Conversions.booleanObject(FileUtil.deleteDirBody((File)arrayOfObject[0], (JoinPoint)arrayOfObject[1]));
  }
}
