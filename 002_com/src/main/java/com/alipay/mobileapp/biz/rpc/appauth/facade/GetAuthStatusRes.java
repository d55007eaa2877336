/*
 * Serializable status result: a signed flag, agreement text and URL, auth code, status and memo.
 */
package com.alipay.mobileapp.biz.rpc.appauth.facade;

import java.io.Serializable;

public class GetAuthStatusRes
  implements Serializable
{
  public String agreementDesc;
  public String agreementUrl;
  public String authCode;
  public String memo;
  public int resultStatus;
  public boolean signStatus;
}
