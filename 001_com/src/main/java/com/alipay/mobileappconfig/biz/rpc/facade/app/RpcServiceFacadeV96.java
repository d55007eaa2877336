package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfoReq;
import com.alipay.mobileappconfig.core.model.v96.PBAppBaseInfoRes;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoReq;
import com.alipay.mobileappconfig.core.model.v96.PBStageInfoRes;

/**
 * 9.6特有的接口
 * 
 *
 */
public interface RpcServiceFacadeV96 {
	
	
	/**
	 * 客户端查询应用信息
	 * @param clientAppReq
	 * @return
	 */
	@OperationType("alipay.mappconfig.queryAppBaseInfo")
	@SignCheck
	public PBAppBaseInfoRes queryAppBaseInfo(PBAppBaseInfoReq clientAppReq);
	
	/**
	 * 
	 * @param clientStageReq 客户端请求参数集
	 * @return
	 */
	@OperationType("alipay.mappconfig.queryStageInfo")
	@SignCheck
	public PBStageInfoRes queryStageInfo(PBStageInfoReq clientStageReq);

}
