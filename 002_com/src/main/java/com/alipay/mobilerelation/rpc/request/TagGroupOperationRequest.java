/*
 * Serializable request pairing targetUserId with propertys, a raw List.
 */
package com.alipay.mobilerelation.rpc.request;

import java.io.Serializable;
import java.util.List;

public class TagGroupOperationRequest
  implements Serializable
{
  public String targetUserId;
  public List propertys;
}
