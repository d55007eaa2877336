package com.alipay.mobile.framework.service.ext.openplatform.apps;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class ApkApp$1$AjcClosure1 extends AroundClosure {
  public ApkApp$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    PackageAddedReceiver.handlePackageAdded((PackageAddedReceiver)state[0], (Intent)state[2]);
    return null;
  }
}
