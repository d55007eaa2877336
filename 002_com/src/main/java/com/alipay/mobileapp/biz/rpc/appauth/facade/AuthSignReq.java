/*
 * Serializable signing request naming the app, auth type, platform, tid and user.
 */
package com.alipay.mobileapp.biz.rpc.appauth.facade;

import java.io.Serializable;

public class AuthSignReq
  implements Serializable
{
  public String appId;
  public String authType;
  public String platform;
  public String tid;
  public String userId;
}
