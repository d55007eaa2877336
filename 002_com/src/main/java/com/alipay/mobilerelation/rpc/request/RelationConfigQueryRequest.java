/*
 * Serializable request holding a single public string field, subSope.
 */
package com.alipay.mobilerelation.rpc.request;

import java.io.Serializable;

public class RelationConfigQueryRequest implements Serializable
{
  public String subSope;
}
