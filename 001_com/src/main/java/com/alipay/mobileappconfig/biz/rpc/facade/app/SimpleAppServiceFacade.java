package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientSimpleAppReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.PBClientSimpleAppRes;

/**
 * 查询简单应用
 * 
 *
 */
public interface SimpleAppServiceFacade {
	
	/**
	 * 查询可用的简单客户端应用
	 * @param listReq 客户端请求参数集
	 * @return
	 */
	@OperationType("alipay.mappconfig.querySimpleApp")
	@SignCheck
	public PBClientSimpleAppRes querySimpleApp(PBClientSimpleAppReq listReq);

}
