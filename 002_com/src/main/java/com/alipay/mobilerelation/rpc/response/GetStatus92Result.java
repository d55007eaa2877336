/*
 * Serializable BaseResult subclass that adds one public boolean field, showLayer.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;

public class GetStatus92Result extends BaseResult
  implements Serializable
{
  public boolean showLayer;
}
