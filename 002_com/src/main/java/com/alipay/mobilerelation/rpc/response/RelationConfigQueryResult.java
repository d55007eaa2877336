/*
 * Serializable BaseResult subclass that adds friendVOs, a raw List with no declared element type.
 */
package com.alipay.mobilerelation.rpc.response;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class RelationConfigQueryResult extends BaseResult implements Serializable
{
  public List friendVOs;
}
