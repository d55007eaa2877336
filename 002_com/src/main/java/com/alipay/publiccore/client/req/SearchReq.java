/*
 * Serializable search request whose paging starts at pageNum 0 with pageSize 20. extInfo starts as
 * an empty raw HashMap.
 */
package com.alipay.publiccore.client.req;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SearchReq extends ToString
  implements Serializable
{
  public String keyword;
  public String operation;
  public String sourceTag;
  public String lastId;
  public int pageNum;
  public int pageSize = 20;

  public Map extInfo = new HashMap();
}
