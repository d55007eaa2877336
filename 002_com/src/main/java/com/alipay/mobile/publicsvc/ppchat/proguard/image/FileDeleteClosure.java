/*
 * Holds one File as state[0]; run deletes it through ChatImageHelper.deleteFileQuietly and boxes
 * the boolean, so an aspect can wrap the delete.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.image;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class FileDeleteClosure extends AroundClosure
{
  public FileDeleteClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public final Object run(Object[] paramArrayOfObject)
  {
    return Conversions.booleanObject(ChatImageHelper.deleteFileQuietly((File)this.state[0]));
  }
}
