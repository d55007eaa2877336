/*
 * Declares how a client queries the target app and sends it requests.
 */
package com.alipay.share.sdk.openapi;

public abstract interface IAPApi
{
  public abstract int getAlipayVersion();

  public abstract boolean isAlipayInstalled();

  public abstract boolean isSupportApi();

  public abstract boolean sendReq(BaseReq req);
}
