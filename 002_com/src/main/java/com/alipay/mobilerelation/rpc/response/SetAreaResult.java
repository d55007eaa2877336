/*
 * Serializable BaseResult subclass that adds a single public string field, showArea.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;

public class SetAreaResult extends BaseResult
  implements Serializable
{
  public String showArea;
}
