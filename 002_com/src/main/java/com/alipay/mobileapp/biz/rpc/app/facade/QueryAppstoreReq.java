/*
 * Serializable store query: category, paging, platform, resolution and stage filters, plus the ids
 * of the caller's apps.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

import java.io.Serializable;
import java.util.List;

public class QueryAppstoreReq
  implements Serializable
{
  public String cateId;
  public List myAppIds;
  public int page;
  public int pagesize;
  public String platform;
  public boolean pre;
  public String resolution;
  public String stage;
}
