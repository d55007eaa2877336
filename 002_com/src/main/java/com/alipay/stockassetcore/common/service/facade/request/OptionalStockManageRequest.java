/*
 * Serializable request for a user that carries a business type, which defaults to 0, and a raw
 * list of stock operation entries.
 */
package com.alipay.stockassetcore.common.service.facade.request;

import com.alipay.stockassetcore.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class OptionalStockManageRequest extends ToString
  implements Serializable
{
  public int bizType;
  public List optStcokOperationInfoList;
  public String shieldVersion;
  public String userId;
}
