package com.alipay.mobileappconfig.biz.rpc.facade.app;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientStyleReq;
import com.alipay.mobileappconfig.biz.rpc.model.app.ClientStyleRes;

/**
 * 客户端风格的接口类
 *
 *
 */
public interface ClientStyleServiceFacade {
	
    /**
     * 修改客户端风格
     * @param clientStyle 客户端风格的请求参数集
     * @return
     */
	@OperationType("alipay.mappconfig.modifyClientStyle")
	@SignCheck
	public ClientStyleRes modifyClientStyle(ClientStyleReq clientStyle);
	

}
