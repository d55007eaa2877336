package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.result.DynamicConfigRes;

/**
 * @Description
 *              公共号远程动态配置RPC接口
 */
public interface DynamicConfigRpcFacade{
	
	/**
	 * 加载是否启用动态配置
	 * @return
	 */
	
	DynamicConfigRes loadDynamicConfig();

}
