/*
 * Adds paging data to CommonResult: total count, page size, page number and a next-page flag.
 */
package com.alipay.secuprod.common.service.facade.result;

import java.io.Serializable;

public class PageResult extends CommonResult
  implements Serializable
{
  public int totalCount;
  public boolean hasNextPage;
  public int pageSize;
  public int pageNum;
}
