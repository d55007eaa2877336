package com.alipay.share.sdk.openapi;

import android.os.Bundle;

/**
 * A request that an app sends to the wallet: it is sent only when it reports itself valid, and it
 * writes itself into the bundle that goes with it.
 */
public abstract class BaseReq
{
  public abstract boolean isValid();

  public abstract void toBundle(Bundle bundle);
}
