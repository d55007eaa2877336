/*
 * Around closure for deleting a patch package once applyPatch succeeds; run passes the File at
 * state index 1 to DynamicApp.deleteFileAfterPatch and returns the boolean boxed as an Object.
 */
package com.alipay.mobile.framework.service.ext.openplatform.apps;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DynamicApp$AjcClosure5 extends AroundClosure {
  public DynamicApp$AjcClosure5(Object[] args)
  {
    super(args);
  }
  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    boolean ajc$result = DynamicApp.deleteFileAfterPatch((File)state[1]);
    return Conversions.booleanObject(ajc$result);
  }
}
