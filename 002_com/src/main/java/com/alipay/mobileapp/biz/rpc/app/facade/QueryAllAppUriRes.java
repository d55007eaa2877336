/*
 * Serializable response for the URI queries: an untyped app list, a status code and a memo.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;
import java.util.List;

public class QueryAllAppUriRes
  implements Serializable
{
  public List appList;
  public String memo;
  public int resultStatus;
}
