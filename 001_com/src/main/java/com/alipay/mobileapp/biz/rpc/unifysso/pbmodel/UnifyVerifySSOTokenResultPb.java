package com.alipay.mobileapp.biz.rpc.unifysso.pbmodel;

import com.squareup.wire.Message;

/**
 * Result of UnifyVerifySSOTokenFacade.unifyVerifySsoTokenPb. Nothing in the project reads one yet, so it
 * declares no field.
 */
public final class UnifyVerifySSOTokenResultPb extends Message
{
  public UnifyVerifySSOTokenResultPb()
  {
  }
}
