/*
 * Wraps a file deletion as an around-advice closure an aspect can run; run unpacks the stored file
 * and join point and boxes the delete result.
 */
package com.alipay.mobile.framework.service.ext.download;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DownloadRequest$AjcClosure1 extends AroundClosure
{
  public DownloadRequest$AjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] closureState = this.state;
    // state[0] must be the File and state[1] the JoinPoint, matching the array built in
    // DownloadRequest.
    return Conversions.booleanObject(DownloadRequest.deleteFileAroundBody((File)closureState[0], (JoinPoint)closureState[1]));
  }
}
