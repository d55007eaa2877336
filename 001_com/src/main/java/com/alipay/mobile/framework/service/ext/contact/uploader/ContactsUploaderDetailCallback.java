package com.alipay.mobile.framework.service.ext.contact.uploader;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Single-method outcome callback; argument meanings are set by whichever uploader invokes it.
 */
public abstract interface ContactsUploaderDetailCallback
{
  // Class-verification marker; always resolves to String.class at runtime.
  public static final Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void uploadResult(boolean paramBoolean1, int paramInt, boolean paramBoolean2);
}
