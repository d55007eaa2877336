/*
 * Declares one remote call that takes an ABTestConfigRequest and returns an ABTestConfigResponse,
 * tagged with an operation type string and the SignCheck annotation.
 */
package com.alipay.mobileapp.biz.rpc.abtest;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigRequest;
import com.alipay.mobileapp.biz.rpc.abtest.vo.ABTestConfigResponse;

public interface ABTestConfigFacade {
	@OperationType(value = "ant.abtest.configlite")
	@SignCheck
	public ABTestConfigResponse getABTestConfig(ABTestConfigRequest abTestRequest);
}
