/*
 * Serializable BaseResult subclass that adds propertyMap, a raw Map with no declared key or value
 * types.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;
import java.util.Map;

public class TagGroupOperationResult extends BaseResult
  implements Serializable
{
  public Map propertyMap;
}
