/*
 * Serializable request made of public string fields plus targetUserIds, a raw List with no
 * declared element type.
 */
package com.alipay.mobilerelation.rpc.request;

import java.io.Serializable;
import java.util.List;

public class RelationConfigRequest
  implements Serializable
{
  public String action;
  public String originalId;
  public String scope;
  public String subScope;
  public List targetUserIds;
}
