/*
 * Serializable result for the personal app-list queries: list, status and memo.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;
import java.util.List;

public class QueryMyAppRes
  implements Serializable
{
  public List appList;
  public String memo;
  public int resultStatus;
}
