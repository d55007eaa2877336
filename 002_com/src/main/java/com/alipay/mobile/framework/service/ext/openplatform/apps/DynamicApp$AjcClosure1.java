/*
 * Lets AliAspectCenter wrap the File.delete that DynamicApp makes after a failed unzip: run takes
 * the File from state slot 1 and returns deleteFileAfterFailedUnzip's result boxed as a Boolean.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicApp$AjcClosure1 extends AroundClosure {
  public DynamicApp$AjcClosure1(Object[] args)
  {
    super(args);
  }
  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    boolean ajc$result = DynamicApp.deleteFileAfterFailedUnzip((File)state[1]);
    return Conversions.booleanObject(ajc$result);
  }
}
