/*
 * Serializable request that carries the client's current engine version string.
 */
package com.alipay.mobileapp.biz.rpc.appengine.facade;

import java.io.Serializable;

public class AndroidEngineReq
  implements Serializable
{
  public String engineVersion;
}
