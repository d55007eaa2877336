/*
 * One-call contract: send an ABTestConfigRequest and receive an ABTestConfigResponse with
 * experiments and a status code.
 */
package com.alipay.mobileapp.biz.rpc.abtest;

import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigRequest;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigResponse;

public abstract interface ABTestConfigFacade
{
  public abstract ABTestConfigResponse getABTestConfig(ABTestConfigRequest request);
}
