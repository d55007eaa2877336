/*
 * Serializable request naming a user and a group, plus a shieldVersion string; all fields start
 * null.
 */
package com.alipay.stockassetcore.common.service.facade.request;

import com.alipay.stockassetcore.common.service.facade.util.ToString;

import java.io.Serializable;

public class OptionalStockListRequest extends ToString
  implements Serializable
{
  public String groupId;
  public String shieldVersion;
  public String userId;
}
