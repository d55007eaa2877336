/*
 * Serializable store result: an untyped app list, the page number, a status and a memo.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;
import java.util.List;

public class QueryAppstoreRes
  implements Serializable
{
  public List appList;
  public String memo;
  public int page;
  public int resultStatus;
}
