/*
 * Callback contract for a bind flow: hooks named for before and after an RPC, plus success and
 * error outcomes carrying a Bundle.
 */
package com.alipay.mobile.securitycommon.taobaobind;

import android.os.Bundle;

public abstract interface OnBindCaller
{
  public abstract void onPreRpc();

  public abstract void onBindError(Bundle bundle);

  public abstract void onBindSuccess(Bundle bundle);

  public abstract void onPostRpc();
}
