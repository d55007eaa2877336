/*
 * Serializable description of one operation on a stock; the data type starts as "STOCK" and the
 * target index as the string "0".
 */
package com.alipay.stockassetcore.common.service.facade.model;

import com.alipay.stockassetcore.common.service.facade.util.ToString;

import java.io.Serializable;

public class OptStockOperationInfo extends ToString
  implements Serializable
{
  public String dataType = "STOCK";
  public String moveToIndex = "0";
  public String operation;
  public String stockId;
}
