/*
 * Declares one login-checked gateway operation that takes an untyped Object and returns an untyped
 * Object, so callers must cast the result.
 */
package com.alipay.mobilewealth.biz.service.gw.api.uniformprod;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

public interface UniformProdManager {
	/**
	 * 统一执行接口
	 */
	@OperationType("alipay.wealth.uniformprod.execute")
	@CheckLogin
	public Object execute(Object request);
}
