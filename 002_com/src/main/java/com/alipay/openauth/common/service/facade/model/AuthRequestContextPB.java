package com.alipay.openauth.common.service.facade.model;

import com.squareup.wire.Message;

/**
 * Wire message for the context of an auth request; it carries no field that the client sets.
 */
public final class AuthRequestContextPB extends Message
{
  public AuthRequestContextPB()
  {
  }

  public AuthRequestContextPB(AuthRequestContextPB source)
  {
    super();
  }

  @Override
  public final boolean equals(Object other)
  {
    return other instanceof AuthRequestContextPB;
  }

  @Override
  public final int hashCode()
  {
    return 0;
  }
}
