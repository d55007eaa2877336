/*
 * Serializable BaseResult subclass that adds one public string field, resultData.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;

public class SetPropertyResult extends BaseResult
  implements Serializable
{
  public String resultData;
}
