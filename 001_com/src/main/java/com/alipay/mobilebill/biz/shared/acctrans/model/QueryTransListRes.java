/*
 * Serializable page of transaction results: the framework BizResult, int page counters, a long
 * total count and the TransListVO rows.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

import com.alipay.mobile.framework.service.ext.BizResult;

import java.io.Serializable;
import java.util.List;

public class QueryTransListRes
  implements Serializable
{
  public BizResult bizResult;
  public int page;
  public int pageCount;
  public long totalCount;
  public List<TransListVO> transList;
}
