package com.alipay.mobileapp.biz.rpc.unifysso.pbmodel;

import com.squareup.wire.Message;

/**
 * Request of UnifyVerifySSOTokenFacade.unifyVerifySsoTokenPb. Nothing in the project fills one yet, so it
 * declares no field.
 */
public final class UnifyVerifySSOTokenRequestPb extends Message
{
  public UnifyVerifySSOTokenRequestPb()
  {
  }
}
