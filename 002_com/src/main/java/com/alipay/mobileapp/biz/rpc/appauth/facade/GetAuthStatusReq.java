/*
 * Serializable status query with the same five string fields as AuthSignReq.
 */
package com.alipay.mobileapp.biz.rpc.appauth.facade;

import java.io.Serializable;

public class GetAuthStatusReq
  implements Serializable
{
  public String appId;
  public String authType;
  public String platform;
  public String tid;
  public String userId;
}
