/*
 * Detail query request extending BaseRequest with a trade number, a business type, a creation time
 * as a long, and a degrade flag.
 */
package com.alipay.mobilebill.core.model.billdetail;

import com.alipay.mobilebill.core.model.common.BaseRequest;

import java.io.Serializable;

public class QueryDetailReq extends BaseRequest
  implements Serializable
{
  public String bizType;
  public boolean degrade;
  public long gmtCreate;
  public String tradeNo;
}
