/*
 * Serializable signing result: an auth code with status and memo.
 */
package com.alipay.mobileapp.biz.rpc.appauth.facade;

import java.io.Serializable;

public class AuthSignRes
  implements Serializable
{
  public String authCode;
  public String memo;
  public int resultStatus;
}
