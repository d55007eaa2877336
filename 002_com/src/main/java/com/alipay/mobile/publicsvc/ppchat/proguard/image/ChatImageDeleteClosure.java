/*
 * Holds one File as state[0] so an aspect can run its deletion; run calls
 * ChatImageHelper.deleteFile on it and boxes the boolean result.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.image;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class ChatImageDeleteClosure extends AroundClosure
{
  public ChatImageDeleteClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public final Object run(Object[] paramArrayOfObject)
  {
    return Conversions.booleanObject(ChatImageHelper.deleteFile((File)this.state[0]));
  }
}
