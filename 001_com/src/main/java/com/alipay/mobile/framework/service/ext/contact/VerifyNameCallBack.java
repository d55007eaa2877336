/*
 * One callback reports a name check: the name, a result code and description, whether it passed
 * and whether it needs confirming.
 */
package com.alipay.mobile.framework.service.ext.contact;

import com.alipay.android.hackbyte.ClassVerifier;

public abstract interface VerifyNameCallBack
{
  // verification marker, always String.class
  Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

  public abstract void onVerifyResult(String name, int resultCode, String resultDesc, boolean passed, boolean needConfirm);
}
