package com.alipay.mobile.framework.service.ext.contact.uploader;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Reports the outcome of a contacts upload through one of two methods.
 */
public abstract interface ContactsUploaderCallBack
{
  // Class-verification marker; always resolves to String.class at runtime.
  public static final Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void uploadFailed();

  public abstract void uploadSuccess();
}
