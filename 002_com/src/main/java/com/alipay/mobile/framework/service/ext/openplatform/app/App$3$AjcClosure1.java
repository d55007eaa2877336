package com.alipay.mobile.framework.service.ext.openplatform.app;

import java.io.File;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class App$3$AjcClosure1 extends AroundClosure {
  public App$3$AjcClosure1(Object[] args)
  {
    super(args);
  }
  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    boolean ajc$result = PostDownloadTask.deleteFile((File)state[1]);
    return Conversions.booleanObject(ajc$result);
  }
}
