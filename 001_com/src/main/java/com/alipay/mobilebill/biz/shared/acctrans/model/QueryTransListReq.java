/*
 * Serializable paging request: two int paging fields that default to 0 when unset and two String
 * filters.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

import java.io.Serializable;

public class QueryTransListReq
  implements Serializable
{
  public int nextPage;
  public int pageCount;
  public String queryTransType;
  public String timeRange;
}
